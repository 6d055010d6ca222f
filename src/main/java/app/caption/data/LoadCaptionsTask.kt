package app.caption.data

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap

class LoadCaptionsTask(
        private val owner: CaptionPresenter,
        private val query: String) : () -> Any {
    /**
     * The same scheduler goes to both steps. Captions map through toCaptions, failures go to
     * handleError, and results go to dispatchSuccess.
     */
    override fun invoke(): Any {
        val scheduler = Schedulers.io()
        val source = owner.asFlowable()
                .flatMap(FetchCaptionsFunction(owner, query, 0))
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
        return source.doAfterNext { owner.toCaptions(it) }.subscribeBy(onError = { owner.handleError(it) }, onNext = { owner.dispatchSuccess(it.data) })
    }
}
