package app.network.api

import am.u58f
import am.u791
import am.u782
import app.evranor.EvraNorData
import re.u528

/**
 * The path is supplied per call, so no URL is fixed here.
 */
interface ArticleApi {

  @u58f
  fun fetchArticles(@u791 path: String, @u782 queries: Map<String, String>): u528<EvraNorData>

}
