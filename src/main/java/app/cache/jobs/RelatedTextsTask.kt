/*
 * Serializes a RelatedTextsData response and inserts it into the network cache under category and
 * language with a seven-day expiry, then returns the original object.
 */
package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.text.data.RelatedTextsData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for seven days and returns it unchanged. */
internal class RelatedTextsTask(private val repository: NetworkCacheRepository, private val category: String, private val language: String) : Function1<
        RelatedTextsData, RelatedTextsData> { override fun invoke(response: RelatedTextsData): RelatedTextsData {
    // Adds 604,800,000 ms to now, so a call at 0 expires at 604,800,000.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(7L, TimeUnit.DAYS))
    val data = repository.gson.toJson(response)
    // A failure in toJson or insert propagates out of invoke, and the response is not returned.
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            category,
            dynamicKey = language,
            dynamicKeyGroup = null,
            providerKey = "related_texts",
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    return response
}}
