/*
 * Retrofit GET endpoint on a caller-supplied URL and query map, emitting CourseResponse.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.http.QueryMap
import course.model.CourseResponse
import io.reactivex.rxjava3.core.Flowable

interface TagApi {

  @GET
  fun fetchTags(@Url path: String, @QueryMap queries: Map<String, String>): Flowable<CourseResponse>

}
