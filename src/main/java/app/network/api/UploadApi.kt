package app.network.api

import retrofit2.http.Multipart as u784
import retrofit2.http.POST as u787
import retrofit2.http.PartMap as u78a
import retrofit2.http.Url as u791
import retrofit2.http.QueryMap as u782
import retrofit2.http.Body as u37f
import io.reactivex.rxjava3.core.Flowable as u528
import account.DeleteUserAccountData

/**
 * Files go in one map keyed by name, so a call can carry several.
 */
interface UploadApi {

  @u787
  @u784
  fun uploadFile(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u78a files: Map<String, @JvmSuppressWildcards okhttp3.RequestBody>
  ): u528<DeleteUserAccountData>

  @u787
  fun deleteUpload(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<retrofit2.Response<Void>>

}
