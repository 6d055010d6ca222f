/*
 * The onCompleted callback of popularRepo, which has no result to pass on, so it emits null on
 * clearState.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class SavedBooksClearer(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitValue(component.clearState, null)
    }
}
