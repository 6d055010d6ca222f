/*
 * Success callback that passes the loaded EvraNorItem list to bookList unchanged through
 * emitValue.
 */
package app.state

import app.evranor.EvraNorData.EvraNorItem
import app.emit.emitValue

class BookListSetAction(private val store: BookListStore) : ((List<EvraNorItem>) -> Unit) {
    override fun invoke(data: List<EvraNorItem>) {
        store.bookList.emitValue(data)
    }
}
