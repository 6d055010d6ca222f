/*
 * Links a TextViewModel to a publisher of TextInfoData list states through three callback objects.
 */
package app.state

import app.data.AppContainer
import subjects.PublishSubject as StatePublisher
import app.rx.TextViewModel
import app.text.data.TextInfoData
import state.ViewState

/**
 * Owns its ViewModel and exposes [listItems].
 */
class ListStore : AppContainer() {

    /**
     * Built lazily on first access, so callbacks exist only once loader is read.
     */
    val loader by lazy {
        TextViewModel().apply {
            onStart   = ListClearAction(this@ListStore)
            onSuccess = ListSetAction(this@ListStore) as (Any?) -> Unit
            onError   = ListPairSetAction(this@ListStore)
        }
    }

    private val stateSupplier by lazy { StatePublisher<ViewState<List<TextInfoData>>>() }

    /**
     * Getter returns the one lazily created publisher on every read.
     */
    val listItems get() = stateSupplier
}
