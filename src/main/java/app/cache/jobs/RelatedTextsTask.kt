package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.text.data.RelatedTextsData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for seven days and returns it unchanged. */
internal fun RelatedTextsTask(category: String, language: String, repository: NetworkCacheRepository) = Function1<
        RelatedTextsData, RelatedTextsData> { response ->
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(7L, TimeUnit.DAYS))
    // Seven days is 604,800,000 ms past the current clock time.
    val data = repository.gson.toJson(response)
    // Language is stored from the caller, region as null; insert errors propagate uncaught.
    repository.database.dao().insert(
        NetworkCacheEntity(
            category,
            _language = language,
            _region = null,
            filepath = "related_texts",
            expiredAtMillisecond = expiredAtMillisecond,
            data = data
        )
    )
    response
}
