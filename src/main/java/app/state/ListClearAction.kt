/*
 * Start callback that calls emitComplete on the store's listItems publisher.
 */
package app.state

import app.emit.emitComplete

class ListClearAction(private val store: ListStore) : (() -> Unit) {
    override fun invoke() {
        store.listItems.emitComplete()
    }
}
