package app.network.api

import retrofit2.http.GET as u58f
import retrofit2.http.Url as u791
import retrofit2.http.QueryMap as u782
import io.reactivex.rxjava3.core.Flowable as u528
import app.promotion2.PromotionsPortalsData

/**
 * The path is supplied per call, so no URL is fixed here.
 */
interface ShareApi {

  @u58f
  fun fetchShare(@u791 path: String, @u782 queries: Map<String, String>): u528<PromotionsPortalsData>

}
