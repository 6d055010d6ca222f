/*
 * Saves a word through SaveWordFunction, then passes the result to SyncLambda on the io scheduler.
 * The result reaches onResult on the main thread, and errors reach handleThrowable.
 */
package app.mimetec

import app.rx.SyncLambda
import app.core3.DispatchConsumer
import app.word.SaveWordFunction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.flatMap

/**
 * word may be null; it is passed to SaveWordFunction unchanged.
 */
class SaveWordTask(val viewModel: WordViewModel,
                   val word: String?) : () -> Disposable {

    /**
     * The subscription goes to DispatchConsumer here instead of being stored in cancellable
     * directly.
     */
    override fun invoke(): Disposable {
        return viewModel.asFlowable()
                .flatMap(SaveWordFunction(viewModel, word, 1))
                .flatMap(SyncLambda(viewModel, 2))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(DispatchConsumer(viewModel, 7))
                .subscribeBy(onError = {
                    viewModel.handleThrowable(it)
                }, onNext = { viewModel.onResult(it) })
    }
}
