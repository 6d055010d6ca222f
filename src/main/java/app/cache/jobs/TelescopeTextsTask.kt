/*
 * Takes a TelescopeTextsData response, stores its JSON in the cache table keyed by category and
 * language for three days, and returns it unchanged.
 */
package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.text.data.TelescopeTextsData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for three days and returns it unchanged. */
internal class TelescopeTextsTask(private val repository: NetworkCacheRepository, private val category: String, private val language: String) : Function1<
        TelescopeTextsData, TelescopeTextsData> { override fun invoke(response: TelescopeTextsData): TelescopeTextsData {
    // Three days equals 259,200,000 ms beyond the current clock.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(3L, TimeUnit.DAYS))
    val data = repository.gson.toJson(response)
    // insert is called directly on whatever thread invokes this task.
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            category,
            dynamicKey = language,
            dynamicKeyGroup = null,
            providerKey = "telescope_texts",
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    // The same instance comes back.
    return response
}}
