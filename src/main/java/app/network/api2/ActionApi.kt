/*
 * A Retrofit endpoint that POSTs an action to a URL given by the caller, with query parameters and
 * a map body, and returns only the raw response.
 */
package app.network.api2

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Flowable as ApiCall
import retrofit2.Response as ApiResponse

@JvmSuppressWildcards
interface ActionApi {

    @POST
    fun postAction(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
        @Body params: Map<String, Any>
    ): ApiCall<ApiResponse<Void>>
}
