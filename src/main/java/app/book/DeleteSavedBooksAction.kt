/*
 * The onCompleted callback of readingRepo, which has no result to pass on, so it emits null on
 * booksState.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class DeleteSavedBooksAction(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitValue(component.booksState, null)
    }
}
