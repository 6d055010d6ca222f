/*
 * The onCompleted callback of favoritesRepo, which has no result to pass on, so it emits null on
 * readingState.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class ReadingListClearer(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitValue(component.readingState, null)
    }
}
