/*
 * Runs DictionaryWordsLookup over the given words on the io scheduler and reports only completion
 * or failure on the main thread.
 */
package app.mimetec

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.flatMap

class LoadWordListTask(val viewModel: ListViewModel,
                       val words: ArrayList<String>) : () -> Disposable {

    /**
     * onNext ignores the emitted value and calls onEmpty. Errors go to handleThrowable, and the
     * subscription is stored in cancellable.
     */
    override fun invoke(): Disposable {
        return viewModel.asFlowable()
                .flatMap(DictionaryWordsLookup(viewModel, words, 0))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.cancellable = it }
                .subscribeBy(onError = { viewModel.handleThrowable(it) },
                        onNext = { viewModel.onEmpty() })
    }
}
