/*
 * Declares Retrofit endpoints for text lookups, each on a caller-supplied URL and query map. The
 * GET calls carry no body. The POST calls also send a body map serialized by the converter. Each
 * answer decodes into its own data class and arrives as one Flowable emission.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.http.QueryMap
import retrofit2.http.Body
import app.text.data.BookTextListData
import app.text.data.MimeTecData
import app.text.data.LatestTrendingTextsData
import app.text.data.RelatedTextsData
import app.text.data.TelescopeTextsData
import app.text.data.TextExampleCaptionsData
import com.midalia.core.mvvm.model.data.text.CoreTextListData
import io.reactivex.rxjava3.core.Flowable

interface SearchApi {

  @GET
  fun fetchSuggestions(
    @Url path: String,
    @QueryMap queries: Map<String, String>
  ): Flowable<RelatedTextsData>

  @GET
  fun fetchHotWords(
    @Url path: String,
    @QueryMap queries: Map<String, String>
  ): Flowable<MimeTecData>

  @GET
  fun fetchCategories(
    @Url path: String,
    @QueryMap queries: Map<String, String>
  ): Flowable<TextExampleCaptionsData>

  @GET
  fun fetchTrending(
    @Url path: String,
    @QueryMap queries: Map<String, String>
  ): Flowable<LatestTrendingTextsData>

  /** Posts a looked-up word to the search history; the answer is a text list. */
  @POST
  fun post(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<CoreTextListData>

  /**
   * GET with query parameters only, decoded as TelescopeTextsData.
   */
  @GET
  fun fetchRecent(
    @Url path: String,
    @QueryMap queries: Map<String, String>
  ): Flowable<TelescopeTextsData>

  /**
   * POST with a body map, decoded as BookTextListData.
   */
  @POST
  fun searchResults(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<BookTextListData>

  /**
   * Same request shape as searchResults, but the answer decodes as CoreTextListData.
   */
  @POST
  fun searchText(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<CoreTextListData>

}
