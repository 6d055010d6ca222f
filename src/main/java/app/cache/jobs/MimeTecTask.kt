/*
 * Stores a JSON copy of a MimeTecData response in the network cache under the category, then
 * passes the response back so invoke works as a pass-through mapping step.
 */
package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.text.data.MimeTecData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for one hour and returns it unchanged. */
internal class MimeTecTask(private val repository: NetworkCacheRepository, private val category: String) : Function1<
        MimeTecData,
        MimeTecData
        > { override fun invoke(response: MimeTecData): MimeTecData {
    // One hour adds 3,600,000 ms to the current time.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(1L, TimeUnit.HOURS))
    val data = repository.gson.toJson(response)
    // If serialization or insert throws, the exception leaves invoke and nothing is returned.
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            primaryKey = category,
            dynamicKey = null,
            dynamicKeyGroup = null,
            providerKey = "daily_word",
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    return response
}}
