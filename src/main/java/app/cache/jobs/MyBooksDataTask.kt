/*
 * Writes a JSON snapshot of a BooksData response to the cache table under the category with a
 * six-hour lifetime, then returns the same instance.
 */
package app.cache.jobs

import books.BooksData
import app.cache2.NetworkCacheEntity
import app.cache2.NetworkCacheRepository
import kotlin.jvm.functions.Function1
import java.util.concurrent.TimeUnit

/** Caches the serialized response for six hours and returns it unchanged. */
internal class MyBooksDataTask(private val repository: NetworkCacheRepository, private val category: String) : Function1<BooksData, BooksData> { override fun invoke(response: BooksData): BooksData {
    // filePath holds the constant passed as providerKey, and nothing is read from or written to a
    // file here.
    val filePath = "my_books_data_for_default_book"
    // Expiry is now plus 21,600,000 ms.
    val expiredAtMillisecond = System.currentTimeMillis()
        .plus(TimeUnit.MILLISECONDS.convert(6L, TimeUnit.HOURS))
    val data = repository.gson.toJson(response)
    repository.database.cacheDao().insert(
        NetworkCacheEntity(
            category,
            dynamicKey = null,
            dynamicKeyGroup = null,
            providerKey = filePath,
            expiredAtMillisecond = expiredAtMillisecond,
            content = data
        )
    )
    return response
}}
