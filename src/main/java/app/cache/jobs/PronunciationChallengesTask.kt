/*
 * Caches a PromotionsPortalsData response under the pronunciation_challenges provider key, keyed
 * by category and language, for fourteen days, and returns the given object.
 */
package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.promotion2.PromotionsPortalsData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for fourteen days and returns it unchanged. */
internal class PronunciationChallengesTask(private val repository: NetworkCacheRepository, private val category: String, private val language: String) : Function1<PromotionsPortalsData, PromotionsPortalsData> { override fun invoke(it: PromotionsPortalsData): PromotionsPortalsData {
    // Fourteen days is 1,209,600,000 ms, so a call at 1,000 ms expires at 1,209,601,000.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(14L, TimeUnit.DAYS))
    val data = repository.gson.toJson(it)
    // Same data type as PromotionsPortalsTask; only providerKey and lifetime differ from the
    // entries that task writes.
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            category,
            dynamicKey = language,
            dynamicKeyGroup = null,
            providerKey = "pronunciation_challenges",
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    return it
}}
