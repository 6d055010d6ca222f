package app.api

import app.core.CoreKitAccessor

/** Deletes texts from a book. */
class NotePresenter : CoreKitAccessor() {
    fun updateItems(bookId: Int, textIds: List<Int>) = send(DeleteBookItemsRequest(this, bookId, textIds))
}
