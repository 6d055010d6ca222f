package app.network.api

import am.u782
import am.u786
import am.u787
import am.u791
import am.u37f
import am.u780
import app.content.NoContentData
import books.BooksData
import re.u528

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

  @u787
  fun getItems(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<BooksData>

  @u787
  fun getCount(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<xl.u791<Void>>

  @u787
  fun getSummary(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<xl.u791<Void>>

  @u787
  fun getStatus(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<xl.u791<Void>>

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
  ): u528<xl.u791<Void>>

  @u780(method = "DELETE", hasBody = true)
  fun deleteDetail(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<NoContentData>

  @u780(method = "DELETE", hasBody = true)
  fun deleteItem(
    @u791 path: String,
    @u782 queries: Map<String, String>,
    @u37f params: Map<String, @JvmSuppressWildcards Any>
  ): u528<xl.u791<Void>>

}
