package app.network.api

import retrofit2.http.GET as u58f
import retrofit2.http.POST as u787
import retrofit2.http.Url as u791
import retrofit2.http.QueryMap as u782
import retrofit2.http.Body as u37f
import app.text.data.BookTextListData
import app.text.data.MimeTecData
import app.text.data.LatestTrendingTextsData
import app.text.data.RelatedTextsData
import app.text.data.TelescopeTextsData
import app.text.data.TextExampleCaptionsData
import com.midalia.core.mvvm.model.data.text.CoreTextListData
import io.reactivex.rxjava3.core.Flowable as u528

/**
 * The fetch methods take only path and queries; the two search methods also take a params map with
 * values kept as plain Object for Java.
 */
interface SearchApi {

  @u58f
  fun fetchSuggestions(
    @u791 path: String,
    @u782 queries: Map<String, String>
  ): u528<RelatedTextsData>

  @u58f
  fun fetchHotWords(
    @u791 path: String,
    @u782 queries: Map<String, String>
  ): u528<MimeTecData>

  @u58f
  fun fetchCategories(
    @u791 path: String,
    @u782 queries: Map<String, String>
  ): u528<TextExampleCaptionsData>

  @u58f
  fun fetchTrending(
    @u791 path: String,
    @u782 queries: Map<String, String>
  ): u528<LatestTrendingTextsData>

  /** Posts a looked-up word to the search history; the answer is a text list. */
  @u787
  fun post(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<CoreTextListData>

  @u58f
  fun fetchRecent(
    @u791 path: String,
    @u782 queries: Map<String, String>
  ): u528<TelescopeTextsData>

  @u787
  fun searchResults(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<BookTextListData>

  /**
   * Same shape as searchResults, but the response parses into CoreTextListData.
   */
  @u787
  fun searchText(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<CoreTextListData>

}
