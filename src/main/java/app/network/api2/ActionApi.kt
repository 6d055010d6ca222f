package app.network.api2

import http.Body
import http.POST
import http.QueryMap
import http.Url
import rx.ApiCall
import response.ApiResponse

interface ActionApi {

    /**
     * Returns ApiResponse<Void>, so only the outcome matters and no payload is expected.
     */
    @POST
    fun postAction(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
        @Body params: Map<String, Any>
    ): ApiCall<ApiResponse<Void>>
}
