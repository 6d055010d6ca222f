/*
 * Retrofit GET endpoint on a caller-supplied URL and query map, emitting PromotionsPortalsData.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Flowable
import app.promotion2.PromotionsPortalsData

interface ShareApi {

  @GET
  fun fetchShare(@Url path: String, @QueryMap queries: Map<String, String>): Flowable<PromotionsPortalsData>

}
