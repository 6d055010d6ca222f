package app.data

import android.net.Uri
import app.base.UrlPageDataSource
import app.core3.CacheKeys
import app.promotion.PromotionHolder

abstract class UrlRequest<T : Any>(url: String) : UrlPageDataSource<T>(url) {

    // Cache key built from the URL without its paging parameters, prefixed with the cache scope
    val cacheKey: String = run {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        val authority = uri.authority
        val path = uri.path
        val params = CacheKeys.parseQueryParams(url)
        // Both paging spellings are removed so every page of one listing shares a cache key.
        params.remove("page[offset]")
        params.remove("page[limit]")
        params.remove("pageOffset")
        params.remove("pageLimit")
        val newUri = Uri.parse(scheme + "://" + authority + path).buildUpon()
        params.entries.forEach { (k, v) -> newUri.appendQueryParameter(k, v) }
        val cacheUrl = newUri.build().toString()
        // Throws ClassCastException unless the session store is a PromotionHolder.
        val cacheScope = (sessionStore as PromotionHolder).cacheScope()
        "${cacheScope}_${CacheKeys.buildKeyPart(cacheUrl)}"
    }

    /** The cache key, as the feed loader groups a listing's pages under it. */
    @JvmField val cacheKeyGroup: String = cacheKey
}
