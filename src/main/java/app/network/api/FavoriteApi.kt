package app.network.api

import am.u58f
import am.u791
import am.u782
import re.u528
import result.ResultWrapper

/**
 * The path is supplied per call, so no URL is fixed here.
 */
interface FavoriteApi {

  @u58f
  fun fetchFavorites(@u791 path: String, @u782 queries: Map<String, String>): u528<ResultWrapper>

}
