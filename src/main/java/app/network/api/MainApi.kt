/*
 * Declares Retrofit endpoints that each take a caller-supplied URL, a query map and a body map,
 * and differ only in HTTP method and answer type. Answers typed BooksData or NoContentData are
 * decoded by the converter. Response<Void> answers give only the status and headers, and no body
 * is read. The DELETE calls use @HTTP with hasBody because Retrofit's @DELETE rejects a @Body
 * parameter.
 */
package app.network.api

import retrofit2.http.QueryMap
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.http.Body
import retrofit2.http.HTTP
import app.content.NoContentData
import books.BooksData
import io.reactivex.rxjava3.core.Flowable

interface MainApi {

  @POST
  fun getList(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<BooksData>

  /** The saved books' request, posted as getList is. */
  @POST
  fun fetch(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<BooksData>

  /**
   * Same request shape as getList and fetch, so the path decides which resource answers.
   */
  @POST
  fun getItems(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<BooksData>

  /** A book's review questions: the backend's ReviewQuestionData, kept as the JSON the quiz reads. */
  @POST
  fun getReviewQuestions(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<com.google.gson.JsonObject>

  /**
   * With a Response wrapper, an error status such as 404 is emitted as a Response, not sent to
   * onError. Only transport failures reach onError.
   */
  @POST
  fun getCount(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<retrofit2.Response<Void>>

  @POST
  fun getSummary(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<retrofit2.Response<Void>>

  @POST
  fun getStatus(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<retrofit2.Response<Void>>

  /**
   * Sent as a PUT with the body map, and the reply is decoded as NoContentData.
   */
  @PUT
  fun getDetail(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<NoContentData>

  @POST
  fun postDetail(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<NoContentData>

  /**
   * The body map goes with the DELETE, and the caller gets just the status.
   */
  @HTTP(method = "DELETE", hasBody = true)
  fun deleteStatus(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<retrofit2.Response<Void>>

  /**
   * Like deleteStatus, but the reply body is decoded as NoContentData.
   */
  @HTTP(method = "DELETE", hasBody = true)
  fun deleteDetail(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<NoContentData>

  /** The book items' delete, as DeleteBookItemsRequest calls it. */
  @HTTP(method = "DELETE", hasBody = true)
  fun deleteItems(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<retrofit2.Response<Void>>

  @HTTP(method = "DELETE", hasBody = true)
  fun deleteItem(
    @Url path: String,
    @QueryMap queries: Map<String, String>,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Flowable<retrofit2.Response<Void>>

}
