package app.network.api

import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Flowable
import com.google.gson.JsonObject as ResultWrapper

/**
 * The path is supplied per call, so no URL is fixed here. The answer stays raw JSON: nothing reads
 * its fields.
 */
interface FavoriteApi {

  @GET
  fun fetchFavorites(@Url path: String, @QueryMap queries: Map<String, String>): Flowable<ResultWrapper>

}
