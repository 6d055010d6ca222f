/*
 * Callback that casts its untyped argument to List<Book> and passes it to
 * recentBooksState.emitLoading.
 */
package app.book

import app.emit.emitLoading
import books.Book

class SaveHistoryListAction(private val viewModel: BookModule) : Function1<Any?, Unit> {
    override fun invoke(list: Any?) {
        viewModel.recentBooksState.emitLoading(list as List<Book>)
    }
}
