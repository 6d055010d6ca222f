/*
 * Builds the subscription that syncs the search-history queue to the server. Each string from the
 * view model's flowable is mapped through ApiSyncCallable to a response. A successful response
 * saves the queue locally and signals empty. A failed response reports its HTTP code, and errors
 * go to handleThrowable.
 */
package app.history

import retrofit2.Response as ApiResponse
import app.error.Strings
import kotlin.jvm.functions.Function0
import kotlin.Unit
import mapper.ResponseMapper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PipelineFactory(val viewModel: SearchHistoryViewModel) : Function0<Disposable> {
    override fun invoke(): Disposable {
        // Results are observed on AndroidSchedulers.mainThread(), so the callbacks below run there.
        val source = viewModel.asFlowable()
            .flatMap(ApiSyncCallable(viewModel, 0) as io.reactivex.rxjava3.functions.Function<String, Flowable<ApiResponse<Void>>>)
            .observeOn(AndroidSchedulers.mainThread())
        // ResponseMapper runs once, when the subscription starts and before any request is made.
        return source.doOnSubscribe(ResponseMapper(viewModel, 1)).subscribeBy(onError = { throwable: Throwable ->
                throwable.printStackTrace()
                viewModel.handleThrowable(throwable)
                Unit
            }, onNext = { response: ApiResponse<Void> ->
                if (response.isSuccessful) {
                    // Read the queue before opening the realm, so a missing queue fails first
                    val dataSource = viewModel.database
                    // queue is lateinit, so reading it before it is assigned throws; because the
                    // throw happens in onNext, RxJava routes it to onError above.
                    val queue = viewModel.queue
                    dataSource.database.realm.executeTransaction(BatchSaveTransaction(queue, 0))
                    // onEmpty runs only after executeTransaction has returned.
                    viewModel.onEmpty()
                } else {
                    // The raw HTTP status, for example 404, is passed on and also used to pick the
                    // message.
                    val code = response.raw().code
                    viewModel.onFailure(code, Strings.errorMessage(code))
                }
                Unit
            })
    }
}
