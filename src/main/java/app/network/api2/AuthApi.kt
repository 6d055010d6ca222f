/*
 * Retrofit endpoints for reading and updating the user profile and for signing in, each against a
 * full URL passed on every call.
 */
package app.network.api2

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.midalia.core.mvvm.model.data.auth.CoreAuthData
import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData
import io.reactivex.rxjava3.core.Flowable as ApiCall
import multipart.MultipartPart as RequestBodyPart

@JvmSuppressWildcards
interface AuthApi {

    @GET
    fun getUserProfile(
        @Url url: String,
        @QueryMap queries: Map<String, String>
    ): ApiCall<CoreAuthUserProfileData>

    /**
     * Each PartMap entry becomes one multipart part named by its key.
     */
    @Multipart
    @POST
    fun updateUserProfile(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
        @PartMap fields: Map<String, RequestBodyPart>
    ): ApiCall<CoreAuthUserProfileData>

    /**
     * Signs in with a map body serialized by Retrofit's converter, unlike the form fields of
     * signInWithCredentials.
     */
    @POST
    fun signIn(
        @Url url: String,
        @QueryMap queries: Map<String, String>,
        @Body params: Map<String, Any>
    ): ApiCall<CoreAuthData>

    /**
     * FormUrlEncoded sends the FieldMap entries as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST
    fun signInWithCredentials(
        @Url url: String,
        @QueryMap queries: HashMap<String, String>,
        @FieldMap fields: Map<String, String>
    ): ApiCall<CoreAuthData>
}
