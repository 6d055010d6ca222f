package app.network.api2

import http.GET
import http.QueryMap
import http.Url
import com.midalia.core.mvvm.model.data.video.CoreVideoData
import rx.ApiCall

interface VideoApi {

    /**
     * Video lookup; the address and query parameters are built by the caller.
     */
    @GET
    fun getVideo(
        @Url url: String,
        @QueryMap queries: Map<String, String>
    ): ApiCall<CoreVideoData>
}
