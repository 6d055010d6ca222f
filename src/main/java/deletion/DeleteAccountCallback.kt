package deletion

import app.account.DeleteAccountViewModel
import app.data.fetch.FetchFunction
import app.rx.flatMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Sends [controller]'s account-deletion request once the auth token is ready; the reply goes to
 * the controller's onResult, a failure to handleThrowable.
 */
class DeleteAccountCallback(private val controller: DeleteAccountViewModel) : () -> Any {
    override fun invoke(): Any = controller.asFlowable()
        .flatMap(FetchFunction(controller, 3))
        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onError = { controller.handleThrowable(it) }, onNext = { it: Any -> controller.onResult(it) })
}
