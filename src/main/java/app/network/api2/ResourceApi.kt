/*
 * Downloads a raw body from any URL; Streaming stops Retrofit from buffering it in memory.
 */
package app.network.api2

import okhttp3.ResponseBody as ResourceData
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Flowable as ApiCall

interface ResourceApi {

    @Streaming
    @GET
    fun getResource(@Url url: String): ApiCall<ResourceData>
}
