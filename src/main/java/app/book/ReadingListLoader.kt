/*
 * The onStart callback of favoritesRepo, which takes no arguments and passes readingState to
 * emitComplete.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class ReadingListLoader(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitComplete(component.readingState)
    }
}
