package app.book

import app.emit.Emit as CommonUtils
import books.Book
import kotlin.jvm.internal.Lambda

/**
 * This is booksRepo's onSuccess. A null list fails the cast below.
 */
class BooksListUpdater(val component: BookModule) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        CommonUtils.emitValue(component.booksListState, p1 as List<Book>)
    }
}
