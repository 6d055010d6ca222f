/*
 * The onCompleted callback of clearRepo, which has no result to pass on, so it emits null on
 * historyState.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class HistoryClearer(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitValue(component.historyState, null)
    }
}
