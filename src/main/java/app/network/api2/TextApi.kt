/*
 * Retrofit endpoints to save, delete and fetch a text record at a URL given by the caller. The
 * save and delete calls return the bare Response.
 */
package app.network.api2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.midalia.core.mvvm.model.data.text.CoreTextSaveData
import io.reactivex.rxjava3.core.Flowable as ApiCall
import retrofit2.Response as ApiResponse

@JvmSuppressWildcards
interface TextApi {

    @POST
    fun saveText(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
        @Body body: Map<String, Any>
    ): ApiCall<ApiResponse<Void>>


    /**
     * Retrofit's plain DELETE annotation allows no body, so the generic HTTP annotation with
     * hasBody is used to send one.
     */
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
