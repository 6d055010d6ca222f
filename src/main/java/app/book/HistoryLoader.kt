/*
 * The onStart callback of clearRepo, which takes no arguments and passes historyState to
 * emitComplete.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class HistoryLoader(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitComplete(component.historyState)
    }
}
