package app.caption.data

import app.caption.VideoCaptionsData
import app.network.api.ListApi
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/**
 * Fetches the video captions that use [query], with the headers of the token it is handed.
 * [page] is the offset the caller starts from.
 */
class FetchCaptionsFunction(
    private val owner: CaptionPresenter,
    private val query: String,
    private val page: Int
) : Function<String, Flowable<VideoCaptionsData>> {
    override fun apply(token: String): Flowable<VideoCaptionsData> =
        owner.getCoreDownloadCenter().container.create(ListApi::class.java)
            .fetchList(owner.getConstant().buildSearchUrl(query, page), owner.getRequestParams(token))
}
