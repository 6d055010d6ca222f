package app.book

import app.report.CommonUtils
import kotlin.jvm.internal.Lambda

/**
 * This is recentRepo's onStart. It emits complete on getFavoritesState().
 */
class FavoritesLoader(val component: BookModule) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CommonUtils.emitComplete(component.getFavoritesState())
    }
}
