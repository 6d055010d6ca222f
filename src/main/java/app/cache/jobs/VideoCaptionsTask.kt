/*
 * Caches a VideoCaptionsData response as JSON under category, an optional language and a region
 * for seven days, and hands the response back unchanged.
 */
package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import app.caption.VideoCaptionsData
import kotlin.jvm.functions.Function1
import java.util.concurrent.TimeUnit

/** Caches the serialized response for seven days and returns it unchanged. */
internal class VideoCaptionsTask(private val repository: NetworkCacheRepository, private val category: String, private val language: String?, private val region: String) : Function1<
        VideoCaptionsData,
        VideoCaptionsData
        > { override fun invoke(response: VideoCaptionsData): VideoCaptionsData {
    // 604,800,000 ms are added, so a call at 500 ms expires at 604,800,500.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(7L, TimeUnit.DAYS))
    val data = repository.gson.toJson(response)
    // language may be null, in which case dynamicKey is stored as null while region still fills
    // dynamicKeyGroup.
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            category,
            dynamicKey = language,
            dynamicKeyGroup = region,
            providerKey = "video_captions",
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    return response
}}
