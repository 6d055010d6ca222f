package app.network.api

import retrofit2.http.GET as u58f
import retrofit2.http.Url as u791
import retrofit2.http.QueryMap as u782
import course.model.CourseResponse
import io.reactivex.rxjava3.core.Flowable as u528

/**
 * The path is supplied per call, so no URL is fixed here.
 */
interface TagApi {

  @u58f
  fun fetchTags(@u791 path: String, @u782 queries: Map<String, String>): u528<CourseResponse>

}
