package app.book

import app.emit.emitLoading
import books.Book

class SaveHistoryListAction(private val viewModel: BookModule) : Function1<List<Book>, Unit> {
    /**
     * Loading on recentBooksState carries the given list, and an empty list is passed as is.
     */
    override fun invoke(list: List<Book>) {
        viewModel.recentBooksState.emitLoading(list)
    }
}
