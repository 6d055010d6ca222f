/*
 * Persists a PromotionsPortalsData response as JSON in the network cache, keyed by category and
 * language, expiring six hours after the call, and returns the response unchanged.
 */
package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.promotion2.PromotionsPortalsData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for six hours and returns it unchanged. */
internal class PromotionsPortalsTask(private val repository: NetworkCacheRepository, private val category: String, private val language: String) : Function1<
        PromotionsPortalsData, PromotionsPortalsData> { override fun invoke(response: PromotionsPortalsData): PromotionsPortalsData {
    // Expiry is read from the clock before serializing, so it counts from the start of invoke.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(6L, TimeUnit.HOURS))
    val data = repository.gson.toJson(response)
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            category,
            dynamicKey = language,
            dynamicKeyGroup = null,
            providerKey = "promotions_portals",
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    // Returning the input lets callers keep using the fresh response after the write.
    return response
}}
