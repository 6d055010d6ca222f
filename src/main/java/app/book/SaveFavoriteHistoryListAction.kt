/*
 * Callback that casts its untyped argument to List<Book> and passes it to
 * popularBooksState.emitLoading.
 */
package app.book

import app.emit.emitLoading
import books.Book

class SaveFavoriteHistoryListAction(private val viewModel: BookModule) : Function1<Any?, Unit> {
    override fun invoke(list: Any?) {
        viewModel.popularBooksState.emitLoading(list as List<Book>)
    }
}
