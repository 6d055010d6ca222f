package app.api

import app.core.CoreKitAccessor

/** Moves texts from one book to another. */
class ReaderPresenter : CoreKitAccessor() {
    fun moveItems(fromBookId: Int, toBookId: Int, textIds: List<Int>) = send(MoveItemsRequest(this, fromBookId, toBookId, textIds))
}
