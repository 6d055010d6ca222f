/*
 * Success callback that passes the loaded LatestTrendingTextsData to storeItems unchanged through
 * emitValue.
 */
package app.state

import app.emit.emitValue
import app.text.data.LatestTrendingTextsData

class StoreSetAction(private val store: StoreHolder) : ((LatestTrendingTextsData) -> Unit) {
    override fun invoke(data: LatestTrendingTextsData) {
        store.storeItems.emitValue(data)
    }
}
