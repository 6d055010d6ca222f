/*
 * Start callback that calls emitComplete on the store's items publisher.
 */
package app.state

import app.emit.emitComplete

class ItemClearAction(private val store: ItemStore) : (() -> Unit) {
    override fun invoke() {
        store.items.emitComplete()
    }
}
