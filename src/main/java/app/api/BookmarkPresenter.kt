package app.api

import app.rx.SwitchFunction

/** The book list's request holder: loads the books with the given ids. */
class BookmarkPresenter : CategoryParams() {
    fun updateBookIds(bookIds: List<Int>?) = send(SwitchFunction(this, bookIds, 1))
}
