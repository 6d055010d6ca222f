package app.network.api2

import download.ResourceData
import http.GET
import http.Streaming
import http.Url
import rx.ApiCall

interface ResourceApi {

    /**
     * Marked streaming so the resource body is read as a stream instead of being buffered whole.
     */
    @Streaming
    @GET
    fun getResource(@Url url: String): ApiCall<ResourceData>
}
