/*
 * Serializes a LatestTrendingTextsData response with the repository's Gson, writes it to the cache
 * under the category alone for six hours, and returns the response.
 */
package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.text.data.LatestTrendingTextsData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for six hours and returns it unchanged. */
internal class TrendingTextsTask(private val repository: NetworkCacheRepository, private val category: String) : Function1<
        LatestTrendingTextsData,
        LatestTrendingTextsData
        > { override fun invoke(response: LatestTrendingTextsData): LatestTrendingTextsData {
    // Six hours is 21,600,000 ms past the current time.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(6L, TimeUnit.HOURS))
    val data = repository.gson.toJson(response)
    // With both dynamic keys null, entries differ only by category and providerKey.
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            category,
            dynamicKey = null,
            dynamicKeyGroup = null,
            providerKey = "trending_texts",
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    return response
}}
