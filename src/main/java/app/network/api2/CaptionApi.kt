package app.network.api2

import http.GET
import http.QueryMap
import http.Url
import com.midalia.core.mvvm.model.data.caption.CoreCaptionData
import rx.ApiCall

/**
 * Read-only caption lookup; both address and query parameters come from the caller.
 */
interface CaptionApi {

    @GET
    fun getCaptions(
        @Url url: String,
        @QueryMap queries: Map<String, String>
    ): ApiCall<CoreCaptionData>
}
