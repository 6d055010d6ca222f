package org.garratra.mvvm.view.block.book

import books.Book
import kotlin.jvm.internal.Lambda

/**
 * No callback runs, so a click routed here has no effect.
 */
class BookNullCheck(private val adapter: FilteredBooksBlockView.BookAdapter) : Lambda<Unit>(1), (Book) -> Unit {
    override fun invoke(book: Book) {
        // Only touches the adapter; the book is not forwarded.
        adapter.onBookClick
    }
}
