package challenge

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.base.RequestController
import app.emit.Emit as CommonUtils
import com.midalia.core.mvvm.model.data.pronunciationchallenge.CoreSimplePronunciationChallengeData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import state.ViewState
import subjects.PublishSubject

/**
 * The fetch-challenge dialog's view model: [challengeViewModel] requests a pronunciation challenge,
 * and [stateLiveData] carries its start, result and failure to the dialog.
 */
class PronunciationChallengeViewModel : ViewModel() {
    private val disposables = CompositeDisposable()
    private val states = PublishSubject<ViewState<CoreSimplePronunciationChallengeData.Data>>()

    val challengeViewModel = RequestController<CoreSimplePronunciationChallengeData.Data>().also {
        it.onStart = { CommonUtils.emitComplete(states) }
        it.onSuccess = { challenge -> CommonUtils.emitValue(states, challenge) }
        it.onError = { code, message -> CommonUtils.emitError(states, code, message) }
    }

    val stateLiveData: LiveData<ViewState<CoreSimplePronunciationChallengeData.Data>> =
        CommonUtils.toLiveData(states, disposables)

    /** The holder of the challenge request. */
    fun stateHolder() = this

    override fun onCleared() {
        disposables.clear()
    }
}
