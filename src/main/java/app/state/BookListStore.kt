/*
 * Links a HomeViewModel to a publisher of list view states: the three action objects route the
 * ViewModel's start, success and error callbacks into bookList.
 */
package app.state

import app.evranor.EvraNorData.EvraNorItem
import app.data.AppContainer
import subjects.PublishSubject as StatePublisher
import app.rx.HomeViewModel
import state.ViewState

/**
 * Owns its ViewModel and wires its [onStart]/[onSuccess]/[onError] callbacks to [bookList].
 */
class BookListStore : AppContainer() {

    /**
     * Built on first access, and each callback holds this store.
     */
    val loader by lazy {
        HomeViewModel().apply {
            onStart   = BookListClearAction(this@BookListStore)
            // The cast to (Any?) -> Unit is not checked against List<EvraNorItem>.
            onSuccess = BookListSetAction(this@BookListStore) as (Any?) -> Unit
            onError   = BookListItemSetAction(this@BookListStore)
        }
    }

    private val stateSupplier by lazy { StatePublisher<ViewState<List<EvraNorItem>>>() }

    /**
     * Same lazy instance on every read.
     */
    val bookList get() = stateSupplier
}
