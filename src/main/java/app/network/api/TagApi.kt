package app.network.api

import am.u58f
import am.u791
import am.u782
import course.model.CourseResponse
import re.u528

/**
 * The path is supplied per call, so no URL is fixed here.
 */
interface TagApi {

  @u58f
  fun fetchTags(@u791 path: String, @u782 queries: Map<String, String>): u528<CourseResponse>

}
