package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.text.data.LatestTrendingTextsData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for six hours and returns it unchanged. */
internal fun TrendingTextsTask(category: String, repository: NetworkCacheRepository) = Function1<
        LatestTrendingTextsData,
        LatestTrendingTextsData
        > { response ->
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(6L, TimeUnit.HOURS))
    // Expiry example: six hours adds 21,600,000 ms to the current clock time.
    val data = repository.gson.toJson(response)
    // An exception from gson or insert escapes here, before the response is returned.
    repository.database.dao().insert(
        NetworkCacheEntity(
            category,
            _language = null,
            _region = null,
            filepath = "trending_texts",
            expiredAtMillisecond = expiredAtMillisecond,
            data = data
        )
    )
    response
}
