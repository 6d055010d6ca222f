package app.network.api

import am.u784
import am.u787
import am.u78a
import am.u791
import am.u782
import am.u37f
import re.u528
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
    @u78a files: Map<String, @JvmSuppressWildcards ad.u52a>
  ): u528<DeleteUserAccountData>

  @u787
  fun deleteUpload(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<xl.u791<Void>>

}
