package app.network.api

import retrofit2.http.GET as u58f
import retrofit2.http.Url as u791
import retrofit2.http.QueryMap as u782
import io.reactivex.rxjava3.core.Flowable as u528
import com.google.gson.JsonObject as ResultWrapper

/**
 * The path is supplied per call, so no URL is fixed here. The answer stays raw JSON: nothing reads
 * its fields.
 */
interface FavoriteApi {

  @u58f
  fun fetchFavorites(@u791 path: String, @u782 queries: Map<String, String>): u528<ResultWrapper>

}
