package app.network.api

import am.u58f
import am.u791
import am.u782
import re.u528
import app.caption.VideoCaptionsData

interface ListApi {

  /**
   * The path is supplied per call, so no URL is fixed here.
   */
  @u58f
  fun fetchList(@u791 path: String, @u782 queries: Map<String, String>): u528<VideoCaptionsData>

}
