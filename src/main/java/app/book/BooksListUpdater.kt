package app.book

import app.emit.Emit as CommonUtils
import books.Book
import kotlin.jvm.internal.Lambda

/**
 * This is booksRepo's onSuccess. A null list throws NullPointerException at the !! below.
 */
class BooksListUpdater(val component: BookModule) : Lambda<Unit>(1), (List<Book>?) -> Unit {
    override fun invoke(p1: List<Book>?) {
        CommonUtils.emitValue(component.booksListState, p1!!)
    }
}
