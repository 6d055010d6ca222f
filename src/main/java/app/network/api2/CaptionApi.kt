/*
 * A Retrofit endpoint that GETs a video's captions from a URL given by the caller, with query
 * parameters.
 */
package app.network.api2

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import app.caption.VideoCaptionsData as CoreCaptionData
import io.reactivex.rxjava3.core.Flowable as ApiCall

interface CaptionApi {

    @GET
    fun getCaptions(
        @Url url: String,
        @QueryMap queries: Map<String, String>
    ): ApiCall<CoreCaptionData>
}
