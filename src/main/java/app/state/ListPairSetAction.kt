/*
 * Error callback that passes the numeric code and optional message to listItems through emitError.
 */
package app.state

import app.emit.emitError

class ListPairSetAction(private val store: ListStore) : ((Int, String?) -> Unit) {
    override fun invoke(code: Int, message: String?) {
        store.listItems.emitError(code, message)
    }
}
