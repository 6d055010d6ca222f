/*
 * Gson TypeToken subclass carrying BooksData as its captured type.
 */
package app.cache.jobs

import com.google.gson.reflect.TypeToken
import books.BooksData

internal class ProductHistoryTypeToken : TypeToken<BooksData>()
