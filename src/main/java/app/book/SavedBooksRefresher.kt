/*
 * The onStart callback of popularRepo, which takes no arguments and passes clearState to
 * emitComplete.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class SavedBooksRefresher(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitComplete(component.clearState)
    }
}
