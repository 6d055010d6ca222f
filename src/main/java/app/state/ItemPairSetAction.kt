/*
 * Error callback that passes the numeric code and optional message to items through emitError.
 */
package app.state

import app.emit.emitError

class ItemPairSetAction(private val store: ItemStore) : ((Int, String?) -> Unit) {
    override fun invoke(code: Int, message: String?) {
        store.items.emitError(code, message)
    }
}
