/*
 * Caches a BooksData response as JSON under category, language and region for seven days, then
 * returns the response so the call can sit inside a mapping chain.
 */
package app.cache.jobs

import books.BooksData
import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import java.util.concurrent.TimeUnit

/** Caches the serialized response for seven days and returns it unchanged. */
internal class ProductHistoryTask(private val repository: NetworkCacheRepository, private val category: String, private val language: String, private val region: String) : Function1<
        BooksData,
        BooksData
        > { override fun invoke(response: BooksData): BooksData {
    // Seven days converts to 604,800,000 ms, which is added to the current time.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(7L, TimeUnit.DAYS))
    val data = repository.gson.toJson(response)
    // Entries for the same category differ by language and by region.
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            category,
            dynamicKey = language,
            dynamicKeyGroup = region,
            providerKey = "product_history",
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    return response
}}
