package app.cache.jobs

import books.BooksData
import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import java.util.concurrent.TimeUnit

/** Caches the serialized response for six hours and returns it unchanged. */
internal fun MyBooksDataTask(category: String, repository: NetworkCacheRepository) = Function1<BooksData, BooksData> { response ->
    val filePath = "my_books_data_for_default_book"
    // Expiry example: six hours adds 21,600,000 ms to currentTimeMillis.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(6L, TimeUnit.HOURS))
    val data = repository.gson.toJson(response)
    // Stored with null language and region; a failing insert throws before the return.
    repository.database.dao().insert(
        NetworkCacheEntity(
            category,
            _language = null,
            _region = null,
            filepath = filePath,
            expiredAtMillisecond = expiredAtMillisecond,
            data = data
        )
    )
    response
}
