/*
 * Start callback that calls emitComplete on the store's bookList publisher.
 */
package app.state

import app.emit.emitComplete

class BookListClearAction(private val store: BookListStore) : (() -> Unit) {
    override fun invoke() {
        store.bookList.emitComplete()
    }
}
