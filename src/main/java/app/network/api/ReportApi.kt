package app.network.api

import am.u787
import am.u791
import am.u37f
import re.u528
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
