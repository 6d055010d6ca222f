package app.api

import app.core.CoreKitAccessor

/** Adds texts to a book. */
class ShelfPresenter : CoreKitAccessor() {
    fun addItems(bookId: Int, textIds: List<Int>) = send(AddBookItemsRequest(this, bookId, textIds))
}
