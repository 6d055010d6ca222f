/*
 * Error callback that passes the numeric code and optional message to storeItems through
 * emitError.
 */
package app.state

import app.emit.emitError

class StorePairSetAction(private val store: StoreHolder) : ((Int, String?) -> Unit) {
    override fun invoke(code: Int, message: String?) {
        store.storeItems.emitError(code, message)
    }
}
