package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.text.data.MimeTecData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for one hour and returns it unchanged. */
internal fun MimeTecTask(category: String, repository: NetworkCacheRepository) = Function1<
        MimeTecData,
        MimeTecData
        > { response ->
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(1L, TimeUnit.HOURS))
    // Expiry example: one hour adds 3,600,000 ms to the current clock time.
    val data = repository.gson.toJson(response)
    // Language and region are stored as null; only category comes from the caller.
    repository.database.dao().insert(
        NetworkCacheEntity(
            _category = category,
            _language = null,
            _region = null,
            filepath = "daily_word",
            expiredAtMillisecond = expiredAtMillisecond,
            data = data
        )
    )
    response
}
