/*
 * Passes each book it receives to the adapter's onBookClick callback, and does nothing while that
 * callback is null.
 */
package org.garratra.mvvm.view.block.book

import books.Book
import kotlin.jvm.internal.Lambda

class BookListForwarder(private val adapter: FilteredBooksBlockView.BookAdapter) : Lambda<Unit>(1), (Book) -> Unit {
    override fun invoke(book: Book) {
        adapter.onBookClick?.invoke(book)
    }
}
