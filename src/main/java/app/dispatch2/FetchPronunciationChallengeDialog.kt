/*
 * Fetches a pronunciation challenge by key or by id inside a dialog that cannot be cancelled.
 * BaseFetchDialog runs its hooks in order, so initViewModel sets viewModel before observeState
 * subscribes to its state, and loadData then starts the request. The view model comes from the
 * host activity's ViewModelProvider, so it is shared with that activity and outlives the dialog.
 * When neither a key nor an id is set, loadData reports failure code -1 through onFailure and
 * dismisses the dialog.
 */
package app.dispatch2

import androidx.lifecycle.ViewModelProvider
import challenge.PronunciationChallengeViewModel
import challengedata.ChallengeByIdRequest
import challengedata.ChallengeByKeyRequest
import com.midalia.core.databinding.CoreDialogFetchPronunciationChallengeBinding
import app.error.Strings as StatusMessages
import app.core3.AppInfo.logTag as trace

@Suppress("RedundantNullableReturnType", "JoinDeclarationAndAssignment")
class FetchPronunciationChallengeDialog : BaseFetchDialog<CoreDialogFetchPronunciationChallengeBinding>() {

    override fun getWidthMode() = 2

    override fun isFullScreen() = false

    override fun getDimAmount(): Float = 0.2f

    override fun onCreated() {
    }

    override fun onReset() {
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDismiss() {
    }

    /**
     * The dialog cannot be cancelled from the start; showSuccess is what makes it dismissible
     * again.
     */
    init {
        setDismissible(false)
    }

    var challengeKey: String? = null
    var challengeId: Int? = null

    lateinit var viewModel: PronunciationChallengeViewModel
    @JvmField
    var onSuccess: ((Int, String) -> Unit)? = null
    @JvmField
    var onFailure: ((Int, String?) -> Unit)? = null
    var handled = false

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            getHostActivity()!!,
            coreRepository
        )[PronunciationChallengeViewModel::class.java]
    }

    override fun loadData() {
        // When both are unset there is nothing to fetch, so the caller is told before the dialog
        // closes.
        if (challengeKey == null && challengeId == null) {
            onFailure?.invoke(-1, StatusMessages.getMessage(-1)!!)
            dismissDialog()
        } else {
            trace(this)
            // The key wins when both are set: the id branch runs only through the elvis, when this
            // let yields null.
            challengeKey?.let {
                val challengeViewModel = viewModel.stateHolder().challengeViewModel
                challengeViewModel.cancelRequest()
                challengeViewModel.request(true, ChallengeByKeyRequest(challengeViewModel, it))
            }
                ?: challengeId?.let {
                    val challengeViewModel = viewModel.stateHolder().challengeViewModel
                    challengeViewModel.cancelRequest()
                    challengeViewModel.request(true, ChallengeByIdRequest(challengeViewModel, it))
                }
        }
    }

    override fun observeState() {
        viewModel.stateLiveData.observe(getHostActivity()!!, ObserverDispatcher(this, 0))
    }

    companion object {
        /** Read by the state observers as each state arrives; nothing depends on its value. */
        const val INITIAL_STATE = 0
    }
}
