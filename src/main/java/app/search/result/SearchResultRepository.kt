/*
 * Loads product-history search results page by page for a paging source built on UrlRequest.
 * loadPage first checks that the app's PromotionHolder is ready. If it is not, loadPage sends a
 * fixed value to LambdaHandler on the main thread and stops. Otherwise it chains the page request
 * through FeedLoader and SyncLambda on the io scheduler. The first result then goes to
 * PageResultHandler, or an error goes to ThrowableHandler, on the main thread. buildPageUrl and
 * buildThumbnailUrl turn paging and product values into request URLs.
 */
package app.search.result

import android.net.Uri
import app.core3.DispatchConsumer
import app.core3.RequestTrace
import app.data.UrlRequest
import app.handler.LambdaHandler
import app.promotion.PromotionHolder
import app.rx.SyncLambda
import org.garratra.constant.Constant
import product.Product
import product.SubProduct
import app.history.model.ProductHistoryData.ProductHistoryItem as SearchResultItem
import app.keys.KeyPrefixProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Flowable
import app.rx.flatMap

class SearchResultRepository(val product: Product, folder: String) :
  UrlRequest<SearchResultItem>(folder) {

  override fun loadPage(page: Int, pageSize: Int) {
    if (!(app as PromotionHolder).isReady) {
      // Emits one value and makes no network request.
      Flowable
        .just(-5)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(LambdaHandler(this, 6))
      return
    }
    launchAsync {
      val io = Schedulers.io()
      val request = pageRequest()
        .flatMap(FeedLoader(this@SearchResultRepository, page, pageSize, 0))
        .flatMap(SyncLambda(this@SearchResultRepository, 1))
        .subscribeOn(io)
        .unsubscribeOn(io)
        .observeOn(AndroidSchedulers.mainThread())
      // doAfterNext runs after onNext has handled the first page, then cancels, so each call
      // delivers at most one result. subscription must be non-null by then, or this throws.
      request.doOnSubscribe(DispatchConsumer(this@SearchResultRepository, 6)).doAfterNext { subscription!!.cancel() }.subscribeBy(onError = ThrowableHandler(this@SearchResultRepository), onNext = PageResultHandler(this@SearchResultRepository, page))
    }
  }

  /** Cached product-history pages are grouped by the session's content language, as UrlRequest's cache key is. */
  @JvmField val keyProvider = KeyPrefixProvider { (app as PromotionHolder).cacheScope() }

  fun buildPageUrl(page: Int, pageSize: Int): String {
    // The values passed are pageSize and pageSize * page, so page 3 with pageSize 20 passes 20 and
    // 60.
    val url = (constant as Constant).buildProductUrl(pageSize, pageSize * page, product = product, isFree = false)
    RequestTrace.record(this)
    return url
  }

  companion object {

    @JvmStatic
    fun buildThumbnailUrl(repository: SearchResultRepository, product: SubProduct, items: List<Number>): String =
      (repository.constant as Constant).let {
        // The URL template is assembled from a base URL and a natively decoded path.
        Uri.parse(
          String.format(
            it.apiBaseUrl(4) + it.vbb0d4874593b0b18(it.encodedPath),
            it.apiConfig.pathSegment(),
            product.value
          )
        )
          .buildUpon()
          .apply {
            // Uri.Builder percent-encodes each appended name and value, so "ids[]" is sent as
            // ids%5B%5D.
            appendQueryParameter("imageQuality", "low")
            // Each id is truncated with toInt and added as its own parameter, so ids 1 and 2.7
            // give ids[]=1&ids[]=2.
            items.forEach { item -> appendQueryParameter("ids[]", item.toInt().toString()) }
          }
          .build()
          .toString()
      }

  }

}
