package app.api

import app.core.CoreKitAccessor
import app.rx.SwitchFunction

/** The book list's request holder: loads the books with the given ids. */
class BookmarkPresenter : CoreKitAccessor() {
    fun updateBookIds(bookIds: List<Int>?) = send(SwitchFunction(this, bookIds, 1))
}
