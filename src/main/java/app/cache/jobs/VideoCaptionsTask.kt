package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import app.caption.VideoCaptionsData
import kotlin.jvm.functions.Function1
import java.util.concurrent.TimeUnit

/** Caches the serialized response for seven days and returns it unchanged. */
internal fun VideoCaptionsTask(category: String, language: String?, region: String, repository: NetworkCacheRepository) = Function1<
        VideoCaptionsData,
        VideoCaptionsData
        > { response ->
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(7L, TimeUnit.DAYS))
    // Seven days adds 604,800,000 ms; the sum stays far inside Long range.
    val data = repository.gson.toJson(response)
    // language may be null and is stored as given; region is always non-null.
    repository.database.dao().insert(
        NetworkCacheEntity(
            category,
            _language = language,
            _region = region,
            filepath = "video_captions",
            expiredAtMillisecond = expiredAtMillisecond,
            data = data
        )
    )
    response
}
