/*
 * The onStart callback of readingRepo, which takes no arguments and passes booksState to
 * emitComplete.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class ClearSavedBooksAction(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitComplete(component.booksState)
    }
}
