/*
 * Sends an enrolment request and reports the outcome to EnrollViewModel. Each call subscribes
 * once: the view model's flowable goes through PhoneRegisterTask on the io scheduler, and results
 * are handled on the main thread.
 */
package app.enroll

import app.bus.TabSelectionHandler
import app.error.Strings
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap
import retrofit2.Response

internal class EnrollAction(
        private val viewModel: EnrollViewModel,
        private val displayName: String,
        private val phone: String,
        private val cplEventId: Int,
        private val courseId: String?,
) : () -> Any {

    override fun invoke(): Any {
        // A successful HTTP status goes to onEmpty because no body is expected. Any other status
        // goes to onFailure with its code and message. Stream errors go to handleThrowable.
        val result: Any = viewModel.asFlowable()
            .flatMap(PhoneRegisterTask(viewModel, displayName, phone, cplEventId, courseId))
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(TabSelectionHandler(viewModel, 4)).subscribeBy(onError = { viewModel.handleThrowable(it) }, onNext = { it: Response<Void> ->
            if (it.isSuccessful) {
                // 接口成功
                viewModel.onEmpty()
            } else {
                // 接口失败
                val code = it.code()
                viewModel.onFailure(code, Strings.getMessage(code))
            }
        })
        // This is the subscription from subscribeBy, so the caller can dispose of the request.
        return result
    }
}
