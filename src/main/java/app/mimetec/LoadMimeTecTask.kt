/*
 * Loads the daily word through WordFunction and delivers it to onResult on the main thread.
 */
package app.mimetec

import app.data.fetch.WordFunction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.flatMap

/**
 * fetch daily-word, handoff to `FetchDailyWordsTask` on error
 */
class LoadMimeTecTask(val viewModel: MimeTecViewModel) : () -> Disposable {

    /**
     * On error the throwable is dropped, not passed to handleThrowable. A new request(false, ...)
     * runs FetchDailyWordsTask instead, which picks a random dailyWords entry that exists in the
     * local database.
     */
    override fun invoke(): Disposable {
        return viewModel.asFlowable()
                .flatMap(WordFunction(viewModel, 4))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.cancellable = it }
                .subscribeBy(onError = { viewModel.request(false, FetchDailyWordsTask(viewModel)) },
                        onNext = { viewModel.onResult(it) })
    }
}
