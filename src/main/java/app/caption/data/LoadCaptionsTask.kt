/*
 * Loads captions for one query when the task is called, and returns the subscription's Disposable
 * so the caller can cancel it. The presenter's Flowable is flat-mapped through
 * FetchCaptionsFunction starting at 0, then results are handed back to the presenter.
 */
package app.caption.data

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap

class LoadCaptionsTask(
        private val owner: CaptionPresenter,
        private val query: String) : () -> Disposable {
    /**
     * The same scheduler goes to both steps. Failures go to handleThrowable, and the captions to
     * onResult.
     */
    override fun invoke(): Disposable {
        val scheduler = Schedulers.io()
        val source = owner.asFlowable()
                .flatMap(FetchCaptionsFunction(owner, query, 0))
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
        // Only each emission's data field reaches onResult.
        return source.subscribeBy(onError = { owner.handleThrowable(it) }, onNext = { owner.onResult(it.data) })
    }
}
