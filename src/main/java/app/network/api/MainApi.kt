package app.network.api

import retrofit2.http.QueryMap as u782
import retrofit2.http.PUT as u786
import retrofit2.http.POST as u787
import retrofit2.http.Url as u791
import retrofit2.http.Body as u37f
import retrofit2.http.HTTP as u780
import app.content.NoContentData
import books.BooksData
import io.reactivex.rxjava3.core.Flowable as u528

/**
 * Paths and query maps are supplied per call, so one interface serves several endpoints.
 */
interface MainApi {

  @u787
  fun getList(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<BooksData>

  /** The saved books' request, posted as getList is. */
  @u787
  fun fetch(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<BooksData>

  @u787
  fun getItems(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<BooksData>

  /** A book's review questions: the backend's ReviewQuestionData, kept as the JSON the quiz reads. */
  @u787
  fun getReviewQuestions(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<com.google.gson.JsonObject>

  @u787
  fun getCount(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<retrofit2.Response<Void>>

  @u787
  fun getSummary(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<retrofit2.Response<Void>>

  @u787
  fun getStatus(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<retrofit2.Response<Void>>

  @u786
  fun getDetail(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<NoContentData>

  @u787
  fun postDetail(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<NoContentData>

  /**
   * The DELETE methods are declared explicitly with hasBody = true, so they can carry the params
   * map like the other calls.
   */
  @u780(method = "DELETE", hasBody = true)
  fun deleteStatus(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<retrofit2.Response<Void>>

  @u780(method = "DELETE", hasBody = true)
  fun deleteDetail(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<NoContentData>

  /** The book items' delete, as DeleteBookItemsRequest calls it. */
  @u780(method = "DELETE", hasBody = true)
  fun deleteItems(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<retrofit2.Response<Void>>

  @u780(method = "DELETE", hasBody = true)
  fun deleteItem(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<retrofit2.Response<Void>>

}
