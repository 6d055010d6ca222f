package app.network.api

import am.u58f
import am.u791
import am.u782
import re.u528
import app.promotion2.PromotionsPortalsData

/**
 * The path is supplied per call, so no URL is fixed here.
 */
interface ShareApi {

  @u58f
  fun fetchShare(@u791 path: String, @u782 queries: Map<String, String>): u528<PromotionsPortalsData>

}
