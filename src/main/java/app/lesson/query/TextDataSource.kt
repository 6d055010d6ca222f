/*
 * Loads pages of texts for paging. Each loadPage call fetches the URL, runs it through
 * LessonPageFunction for the requested cursor and then LambdaHandler. The work runs on the io
 * scheduler and its results arrive on the main thread. Results go to PageTextMapper and errors to
 * DataSourceErrorLogger. The subscription is stored and cancelled after the first item, so each
 * load produces one page.
 */
package app.lesson.query

import app.data.UrlRequest
import app.flow2.AuthManager
import app.prefs.UserSessionStore
import app.filter.TextFilterRequestData
import app.handler.LambdaHandler
import app.text.data.TextInfoData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.flatMap

class TextDataSource(url: String, var filterData: TextFilterRequestData, var loadSize: Int) : UrlRequest<TextInfoData>(url) {

    /** The url, headers, language, filter and page size under the names LessonPageFunction reads. */
    @JvmField val query: String = url
    @JvmField val headerProvider: AuthManager = authManager
    @JvmField val languageSource: UserSessionStore = sessionStore
    /**
     * These are copied once at construction, so later reassigning filterData or loadSize leaves
     * filter and pageSize unchanged.
     */
    @JvmField val filter: TextFilterRequestData = filterData
    @JvmField val pageSize: Int = loadSize

    override fun loadPage(nextPageCursor: Int, nextPageSize: Int) {
        runRequest {
            urlObservable()
                .flatMap(LessonPageFunction(this@TextDataSource, nextPageCursor))
                .flatMap(LambdaHandler(this@TextDataSource, 3))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .let {
                    // doOnSubscribe runs before any item arrives, so subscription is set by the
                    // time doAfterNext reads it.
                    it.doOnSubscribe { s -> subscription = s }
                }
                .let {
                    // Cancelling after the first emitted item ends the request once PageTextMapper
                    // has handled that page.
                    it.doAfterNext { subscription!!.cancel() }.subscribeBy(
                        onError = DataSourceErrorLogger(this@TextDataSource),
                        onNext = PageTextMapper(this@TextDataSource, nextPageCursor)
                    )
                }
        }
    }
}
