/*
 * Runs the word request for WordViewModel2. DictionaryWordsLookup runs with the query as a
 * one-element list, followed by MultiHandler, on the io scheduler, and the result is delivered on
 * the main thread with the subscription kept in cancellable. A success publishes the view model's
 * pageNumber and ignores the returned list. An error also publishes pageNumber, unless it is null.
 */
package app.mimetec

import app.handler.LambdaHandler as MultiHandler
import com.midalia.core.mvvm.model.data.text.CoreTextListData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap

class WordLoader(private val viewModel: WordViewModel2, private val query: String) :
    () -> Any {
    override fun invoke(): Any {
        return viewModel.asFlowable().flatMap(DictionaryWordsLookup(viewModel, arrayListOf(query), 0)).flatMap(
            MultiHandler(viewModel, 2)
        ).subscribeOn(RxSchedulers.io()).unsubscribeOn(
            RxSchedulers.io()
        ).observeOn(MainThreadScheduler.mainThread()).doOnSubscribe { viewModel.cancellable = it }.subscribeBy(
            { throwable: Throwable ->
                throwable.printStackTrace()
                // A failure publishes the stored word's id, set before the request, as the result;
                // with no stored word it is reported as the failure.
                if (viewModel.pageNumber == null) viewModel.handleThrowable(throwable) else viewModel.onResult(viewModel.pageNumber)
            }) { coreTextListData: CoreTextListData ->
            viewModel.onResult(viewModel.pageNumber)
        }
    }

}
