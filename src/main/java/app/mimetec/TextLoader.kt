/*
 * Builds the example-captions request for a query as a callable, which TextViewModel hands to
 * request. invoke runs DictionaryLambda on the io scheduler and delivers the outcome on the main
 * thread. An error goes to handleThrowable, a non-empty data collection goes to onResult, and
 * anything else goes to onFailure with code -4.
 */
package app.mimetec

import app.base.RequestController
import app.browser.WrappedCallback
import app.error.Strings
import app.rx.DictionaryLambda
import app.text.data.TextExampleCaptionsData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap

class TextLoader(private val viewModel: TextViewModel, private val query: String) :
    () -> Any {
    override fun invoke(): Any {
        return viewModel.asFlowable().flatMap(DictionaryLambda(viewModel, query, 2)).subscribeOn(
            RxSchedulers.io()
        ).unsubscribeOn(RxSchedulers.io()).observeOn(
            MainThreadScheduler.mainThread()
        ).doOnSubscribe(WrappedCallback(viewModel, 9)).subscribeBy({ e: Throwable ->
            viewModel.handleThrowable(
                e
            )
        }) { textExampleCaptionsData: TextExampleCaptionsData ->
            val data: Collection<*>? = textExampleCaptionsData.data;
            // isNullOrEmpty treats a null data field and an empty collection alike, so both reach
            // onFailure.
            if (!data.isNullOrEmpty()) {
                viewModel.onResult(data);
                // Returning here keeps a successful result from also reporting a failure.
                return@subscribeBy
            }
            viewModel.onFailure(-4, Strings.get(-4));
        }
    }

}
