package app.network.api

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Flowable
import app.history.model.ProductHistoryData

/**
 * The product-history pages; the path is supplied per call, as in the other services.
 */
interface ProductApi {

  @GET
  fun fetchHistory(@Url path: String, @QueryMap queries: Map<String, String>): Flowable<ProductHistoryData>

}
