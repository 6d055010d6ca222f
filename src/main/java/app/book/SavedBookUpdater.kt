/*
 * The onError callback of readingRepo, which forwards the error code and the optional message as
 * an error on booksState.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class SavedBookUpdater(val component: BookModule) : Lambda<Unit>(2), (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {
        CommonUtils.emitError(component.booksState, p1, p2)
    }
}
