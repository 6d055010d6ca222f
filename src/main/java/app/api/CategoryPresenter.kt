package app.api

import app.core.CoreKitAccessor
import content.ContentType

/** Searches the public or saved word books of a category, [limit] at a time. */
class CategoryPresenter : CoreKitAccessor() {
    fun saveWithOptions(limit: Int, contentType: ContentType?, isPublic: Boolean?, isSaved: Boolean?) =
        send(WordSearchRequest(this, null, limit, 0, contentType, isPublic, isSaved))
}
