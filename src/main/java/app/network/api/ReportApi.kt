/*
 * Retrofit POST endpoint that sends a DynamicLinkCreatorData body to a caller-supplied URL and
 * emits the decoded DynamicLinkData.
 */
package app.network.api

import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.http.Body
import io.reactivex.rxjava3.core.Flowable
import app.dynamiclink.DynamicLinkCreatorData
import app.dynamiclink.DynamicLinkData

interface ReportApi {

  @POST
  fun submitReport(
    @Url path: String,
    @Body body: DynamicLinkCreatorData
  ): Flowable<DynamicLinkData>

}
