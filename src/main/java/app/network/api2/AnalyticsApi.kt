/*
 * Retrofit endpoints that post analytics events to a URL given by the caller: a batch goes as an
 * array body and a single event as a map body. Both return the bare Response.
 */
package app.network.api2

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.midalia.core.mvvm.model.data.pool.CoreMidaLiaAnalyticsEventData
import io.reactivex.rxjava3.core.Flowable as ApiCall
import retrofit2.Response as ApiResponse

@JvmSuppressWildcards
interface AnalyticsApi {
    @POST
    fun postAnalyticsEvents(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
        @Body params: Array<CoreMidaLiaAnalyticsEventData>
    ): ApiCall<ApiResponse<Void>>

    @POST
    fun postAnalyticsEvent(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
        @Body params: Map<String, Any>
    ): ApiCall<ApiResponse<Void>>
}
