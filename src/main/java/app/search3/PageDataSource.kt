package app.search3

import app.caption.VideoCaptionsData
import app.core3.DispatchConsumer
import app.data.UrlRequest
import app.observable.ObservableFlatMap
import app.observable.ObservableMap
import app.rx.RxSchedulers
import app.schedule.MainThreadScheduler
import app.search.result.FeedLoader
import app.tasks2.MultiListener

class PageDataSource(url: String) : UrlRequest<VideoCaptionsData.Caption>(url) {
    override fun runLoadPage(page: Int, pageSize: Int) {
        runSafely {
            // Work is subscribed and unsubscribed on the io scheduler, and results are observed on
            // the main thread.
            val io = RxSchedulers.io
            val observable = createCall()
                .map(FeedLoader(this, page, pageSize, 1))
                .subscribeOn(io)
                .unsubscribeOn(io)
                .observeOn(MainThreadScheduler.get())
            ObservableMap(ObservableFlatMap(observable, MultiListener(this, 10)), DispatchConsumer(this, 8))
                .fetch({
                    // On success the next key is page + 1, so loading page 2 dispatches key 3.
                    notifyError(it)
                }) { result ->
                    dispatchResult(page + 1, result.data)
                }
        }
    }
}
