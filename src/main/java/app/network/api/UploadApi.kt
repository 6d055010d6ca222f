/*
 * Declares a multipart upload and a body-carrying POST, both on caller-supplied URLs and query
 * maps.
 */
package app.network.api

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Url
import retrofit2.http.QueryMap
import retrofit2.http.Body
import io.reactivex.rxjava3.core.Flowable
import account.DeleteUserAccountData

interface UploadApi {

  /**
   * Each PartMap entry becomes one form part named by its key, with the RequestBody as content.
   */
  @POST
  @Multipart
  fun uploadFile(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @PartMap files: Map<String, @JvmSuppressWildcards okhttp3.RequestBody>
  ): Flowable<DeleteUserAccountData>

  /**
   * Response<Void> reports only the status, and error codes are emitted, not thrown.
   */
  @POST
  fun deleteUpload(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<retrofit2.Response<Void>>

}
