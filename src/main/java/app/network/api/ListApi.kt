/*
 * Retrofit GET endpoint on a caller-supplied URL and query map, emitting the decoded
 * VideoCaptionsData.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Flowable
import app.caption.VideoCaptionsData

interface ListApi {

  @GET
  fun fetchList(@Url path: String, @QueryMap queries: Map<String, String>): Flowable<VideoCaptionsData>

}
