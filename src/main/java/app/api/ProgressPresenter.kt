package app.api

import app.core.CoreKitAccessor

/** Copies texts from one book to another. */
class ProgressPresenter : CoreKitAccessor() {
    fun reorderItems(fromBookId: Int, toBookId: Int, textIds: List<Int>) = send(CopyItemsRequest(this, fromBookId, toBookId, textIds))
}
