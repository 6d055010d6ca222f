package app.api

import app.core.CoreKitAccessor
import app.rx.SwitchFunction
import books.Book

/** Saves books (a new one, or a new title) on the server. */
class HistoryPresenter : CoreKitAccessor() {
    fun saveBook(books: List<Book>) = send(SwitchFunction(this, books, 2))
}
