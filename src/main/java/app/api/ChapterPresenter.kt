/*
 * Deletes the books with the given ids through the book API, sending the ids as the request body.
 */
package app.api

import app.core.CoreKitAccessor
import io.reactivex.rxjava3.functions.Function

/** Deletes books by id. */
class ChapterPresenter : CoreKitAccessor() {
    fun deleteItem(ids: List<Int>) = send(Function<String, Any> {
        getBridge().getBookApi().deleteStatus(getConstant().apiVersionUrl, getRequestParams(null), hashMapOf("ids" to ids))
    })
}
