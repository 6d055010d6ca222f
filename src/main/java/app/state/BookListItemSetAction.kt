/*
 * Error callback that passes the numeric code and optional message to bookList through emitError.
 */
package app.state

import app.emit.emitError

class BookListItemSetAction(private val store: BookListStore) : ((Int, String?) -> Unit) {
    override fun invoke(code: Int, message: String?) {
        store.bookList.emitError(code, message)
    }
}
