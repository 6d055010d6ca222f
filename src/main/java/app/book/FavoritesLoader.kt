/*
 * The onStart callback of recentRepo, which takes no arguments and passes favoritesState to
 * emitComplete.
 */
package app.book

import app.emit.Emit as CommonUtils
import kotlin.jvm.internal.Lambda

class FavoritesLoader(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitComplete(component.favoritesState)
    }
}
