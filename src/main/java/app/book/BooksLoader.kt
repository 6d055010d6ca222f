/*
 * The onStart callback of booksRepo, which takes no arguments and passes booksListState to
 * emitComplete.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class BooksLoader(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitComplete(component.booksListState)
    }
}
