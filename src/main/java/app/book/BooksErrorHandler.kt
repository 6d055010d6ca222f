/*
 * The onError callback of booksRepo, which forwards the error code and the optional message as an
 * error on booksListState.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class BooksErrorHandler(val component: BookModule) : Lambda<Unit>(2), (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {
        CommonUtils.emitError(component.booksListState, p1, p2)
    }
}
