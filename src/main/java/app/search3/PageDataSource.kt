/*
 * Loads one page of captions per request and hands the result to the paging base class.
 * runLoadPage builds the inherited call, maps it through FeedLoader on the IO scheduler, and moves
 * results to the main thread. Data goes to dispatchResult with the next page number, and errors go
 * to notifyError.
 */
package app.search3

import app.caption.VideoCaptionsData
import app.core3.DispatchConsumer
import app.data.UrlRequest
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import app.search.result.FeedLoader
import io.reactivex.rxjava3.core.Flowable

class PageDataSource(url: String) : UrlRequest<VideoCaptionsData.Caption>(url) {
    override fun runLoadPage(page: Int, pageSize: Int) {
        runSafely {
            val io = RxSchedulers.io()
            val observable = createCall()
                .map(FeedLoader(this, page, pageSize, 1))
                .subscribeOn(io)
                .unsubscribeOn(io)
                .observeOn(MainThreadScheduler.mainThread())
            // The subscription is stored for the base class, and DispatchConsumer runs after the
            // subscriber below has handled each item.
            @Suppress("UNCHECKED_CAST") (observable.flatMap { it as Flowable<VideoCaptionsData> }).doOnSubscribe { subscription = it }.doAfterNext(DispatchConsumer(this, 8))
                .subscribeBy({
                    notifyError(it)
                }) { result ->
                    dispatchResult(page + 1, result.data)
                }
        }
    }
}
