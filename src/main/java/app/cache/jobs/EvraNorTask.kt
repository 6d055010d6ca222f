/*
 * Serializes an EvraNorData response to JSON and writes it to the cache table under category and
 * language, then returns the same object.
 */
package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import app.evranor.EvraNorData
import kotlin.jvm.functions.Function1
import java.util.concurrent.TimeUnit

/** Caches the serialized response for 30 minutes and returns it unchanged. */
internal class EvraNorTask(private val repository: NetworkCacheRepository, private val category: String, private val language: String) : Function1<
        EvraNorData,
        EvraNorData
        > { override fun invoke(response: EvraNorData): EvraNorData {
    // Thirty minutes is 1,800,000 ms, so a call at 1,000,000 ms expires at 2,800,000.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(30L, TimeUnit.MINUTES))
    val data = repository.gson.toJson(response)
    // If toJson or insert throws, invoke throws and the response is not returned.
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            primaryKey = category,
            dynamicKey = language,
            dynamicKeyGroup = null,
            providerKey = "pro_daily_pick",
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    return response
}}
