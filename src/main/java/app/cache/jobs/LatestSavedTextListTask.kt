package app.cache.jobs

import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import app.text.data.BookTextListData
import java.util.concurrent.TimeUnit

/** Caches the serialized response for six hours and returns it unchanged. */
internal fun LatestSavedTextListTask(category: String, repository: NetworkCacheRepository) = Function1<
        BookTextListData,
        BookTextListData
        > { response ->
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(6L, TimeUnit.HOURS))
    // Six hours is 21,600,000 ms added to the current clock time.
    val data = repository.gson.toJson(response)
    // Category goes in positionally as the first argument; language and region stay null.
    repository.database.dao().insert(
        NetworkCacheEntity(
            category,
            _language = null,
            _region = null,
            filepath = "latest_saved_text_list",
            expiredAtMillisecond = expiredAtMillisecond,
            data = data
        )
    )
    response
}
