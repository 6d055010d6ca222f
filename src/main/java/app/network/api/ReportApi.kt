package app.network.api

import retrofit2.http.POST as u787
import retrofit2.http.Url as u791
import retrofit2.http.Body as u37f
import io.reactivex.rxjava3.core.Flowable as u528
import app.dynamiclink.DynamicLinkCreatorData
import app.dynamiclink.DynamicLinkData

/**
 * Takes a typed DynamicLinkCreatorData instead of the params map used elsewhere.
 */
interface ReportApi {

  @u787
  fun submitReport(
    @u791 path: String,
    @u37f body: DynamicLinkCreatorData
  ): u528<DynamicLinkData>

}
