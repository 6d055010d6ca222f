package app.state

import app.data.AppContainer
import app.mimetec.MimeTecViewModel
import app.mimetec.TextSaveViewModel
import subjects.PublishSubject as StatePublisher
import app.text.data.MimeTecData
import state.ViewState

/**
 * Owns its ViewModels and exposes [items].
 */
class ItemStore : AppContainer() {

    /**
     * Built on first access; each callback holds this store, so every outcome emits into items.
     */
    val loader  by lazy {
        MimeTecViewModel().apply {
            onStart   = ItemClearAction(this@ItemStore)
            onSuccess = ItemSetAction(this@ItemStore)
            onError   = ItemPairSetAction(this@ItemStore)
        }
    }

    /**
     * Not connected to items; nothing here gives it callbacks.
     */
    val filterSupplier  by lazy { TextSaveViewModel() }

    private val stateSupplier by lazy { StatePublisher<ViewState<MimeTecData>>() }

    val items get() = stateSupplier
}
