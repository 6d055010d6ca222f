package app.network.api2

import http.Body
import http.GET
import http.HTTP
import http.POST
import http.QueryMap
import http.Url
import com.midalia.core.mvvm.model.data.text.CoreTextSaveData
import rx.ApiCall
import response.ApiResponse

interface TextApi {

    @POST
    fun saveText(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
        @Body body: Map<String, Any>
    ): ApiCall<ApiResponse<Void>>


    @HTTP(method = "DELETE", hasBody = true)
    fun deleteText(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
        @Body body: Map<String, Any>
    ): ApiCall<ApiResponse<Void>>

    @GET
    fun getText(
        @Url url: String,
        @QueryMap queries: Map<String, String>
    ): ApiCall<CoreTextSaveData>
}
