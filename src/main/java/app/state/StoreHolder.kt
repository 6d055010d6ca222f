/*
 * Links a PagedViewModel to a publisher of LatestTrendingTextsData states through three callback
 * objects.
 */
package app.state

import app.data.AppContainer
import subjects.PublishSubject as StatePublisher
import app.rx.PagedViewModel
import app.text.data.LatestTrendingTextsData
import state.ViewState

/**
 * Owns its ViewModel and exposes [storeItems].
 */
class StoreHolder : AppContainer() {

    /**
     * Built lazily, so its callbacks exist only once loader is first read.
     */
    val loader by lazy {
        PagedViewModel().apply {
            onStart   = StoreClearAction(this@StoreHolder)
            onSuccess = StoreSetAction(this@StoreHolder) as (Any?) -> Unit
            onError   = StorePairSetAction(this@StoreHolder)
        }
    }

    private val stateSupplier by lazy { StatePublisher<ViewState<LatestTrendingTextsData>>() }

    /**
     * Getter returns the one lazily created publisher on every read.
     */
    val storeItems get() = stateSupplier
}
