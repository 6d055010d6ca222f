/*
 * Posts user feedback and closes the feedback view model once the server answers.
 */
package viewmodel3

import retrofit2.Response as ApiResponse
import app.base.RequestController
import app.bus.TabSelectionHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import app.rx.flatMap

internal class SendFeedback(private val viewModel: FeedbackViewModel, private val email: String?, private val content: String?) {
  /**
   * PostFeedbackFunction builds the request from email and content; TabSelectionHandler with 4
   * runs on subscribe, the response body is ignored, and errors go to RequestController.
   */
  operator fun invoke() = viewModel.apiCall().flatMap(PostFeedbackFunction(viewModel, email, content))
              .subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.io()).observeOn(MainThreadScheduler.mainThread()).doOnSubscribe(TabSelectionHandler(viewModel, 4)).subscribeBy(onError = { throwable: Throwable -> RequestController.handleThrowable(viewModel, throwable) }, onNext = { _: ApiResponse<Void> -> viewModel.close() })
}
