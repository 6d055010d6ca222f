/*
 * Start callback that calls emitComplete on the holder's storeItems publisher.
 */
package app.state

import app.emit.emitComplete

class StoreClearAction(private val store: StoreHolder) : (() -> Unit) {
    override fun invoke() {
        store.storeItems.emitComplete()
    }
}
