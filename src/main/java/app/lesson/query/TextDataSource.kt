package app.lesson.query

import app.bus.MultiCallback
import app.bus.SwipeAnalyticsHandler
import app.data.UrlRequest
import app.filter.TextFilterRequestData
import app.handler.LambdaHandler
import app.text.data.TextInfoData
import hf.Ԩ
import mf.u37f
import qe.u528
import ze.u52a
import ze.u52c

class TextDataSource(url: String, var filterData: TextFilterRequestData, var loadSize: Int) : UrlRequest<TextInfoData>(url) {

    /**
     * The same nextPageCursor is given to LessonPageFunction and PageTextMapper. The result is
     * therefore dispatched with nextPageCursor + 1.
     */
    override fun loadPage(nextPageCursor: Int, nextPageSize: Int) {
        runRequest {
            urlObservable()
                .ԯ(LessonPageFunction(this@TextDataSource, nextPageCursor))
                .ԯ(LambdaHandler(this@TextDataSource, 3))
                .ޅ(u37f.Ԩ)
                .އ(u37f.Ԩ)
                .ށ(u528.Ϳ())
                .let {
                    u52c(it, MultiCallback(this@TextDataSource, 8))
                }
                .let {
                    // Failures go to DataSourceErrorLogger and mapped pages go to PageTextMapper.
                    // Both report back to this data source.
                    u52a(it, SwipeAnalyticsHandler(this@TextDataSource, 7)).Ԩ(
                        DataSourceErrorLogger(this@TextDataSource),
                        PageTextMapper(this@TextDataSource, nextPageCursor)
                    )
                }
        }
    }
}
