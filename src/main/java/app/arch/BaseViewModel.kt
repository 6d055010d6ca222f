package app.arch

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A ViewModel whose subscriptions live in [scope] and end when it is cleared.
 */
open class BaseViewModel : ViewModel() {
    val scope = CompositeDisposable()

    override fun onCleared() {
        scope.clear()
    }
}
