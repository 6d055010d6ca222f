package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.promotion2.PromotionsPortalsData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for fourteen days and returns it unchanged. */
internal fun PronunciationChallengesTask(
    category: String,
    language: String,
    repository: NetworkCacheRepository
) = Function1<PromotionsPortalsData, PromotionsPortalsData> {
    // Expiry example: fourteen days adds 1,209,600,000 ms to the current clock time.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(14L, TimeUnit.DAYS))
    val data = repository.gson.toJson(it)
    repository.database.dao().insert(
        NetworkCacheEntity(
            category,
            _language = language,
            _region = null,
            filepath = "pronunciation_challenges",
            expiredAtMillisecond = expiredAtMillisecond,
            data = data
        )
    )
    // it is the incoming response, returned only after the insert completes.
    it
}
