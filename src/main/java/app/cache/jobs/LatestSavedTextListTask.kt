/*
 * Serializes a BookTextListData response with the repository's Gson, stores it as a cache row
 * keyed only by category, then returns the response untouched.
 */
package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.text.data.BookTextListData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for six hours and returns it unchanged. */
internal class LatestSavedTextListTask(private val repository: NetworkCacheRepository, private val category: String) : Function1<
        BookTextListData,
        BookTextListData
        > { override fun invoke(response: BookTextListData): BookTextListData {
    // Six hours is 21,600,000 ms, so a call at time 0 expires at 21,600,000.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(6L, TimeUnit.HOURS))
    val data = repository.gson.toJson(response)
    // With no language or region key set, entries differ only by category and the fixed
    // providerKey.
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            category,
            dynamicKey = null,
            dynamicKeyGroup = null,
            providerKey = "latest_saved_text_list",
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    return response
}}
