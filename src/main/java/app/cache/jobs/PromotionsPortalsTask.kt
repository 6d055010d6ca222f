package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.promotion2.PromotionsPortalsData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for six hours and returns it unchanged. */
internal fun PromotionsPortalsTask(category: String, language: String, repository: NetworkCacheRepository) = Function1<
        PromotionsPortalsData, PromotionsPortalsData> { response ->
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(6L, TimeUnit.HOURS))
    // Six hours is 21,600,000 ms past the current clock time.
    val data = repository.gson.toJson(response)
    // Language comes from the caller, region is always null; an insert failure escapes uncaught.
    repository.database.dao().insert(
        NetworkCacheEntity(
            category,
            _language = language,
            _region = null,
            filepath = "promotions_portals",
            expiredAtMillisecond = expiredAtMillisecond,
            data = data
        )
    )
    response
}
