package app.network.api2

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.midalia.core.mvvm.model.data.video.CoreVideoData
import io.reactivex.rxjava3.core.Flowable as ApiCall

interface VideoApi {

    /**
     * Video lookup; the address and query parameters are built by the caller.
     */
    @GET
    fun getVideo(
        @Url url: String,
        @QueryMap queries: Map<String, String>
    ): ApiCall<CoreVideoData>

    /** The same lookup under the name the video sync (ApiSyncCallable) calls. */
    @GET
    fun get(
        @Url url: String,
        @QueryMap queries: Map<String, String>
    ): ApiCall<CoreVideoData>
}
