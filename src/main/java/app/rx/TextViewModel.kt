package app.rx

import app.core.CoreKitAccessor

/**
 * TextLoader reads asFlowable, onResult and handleThrowable from this.
 */
class TextViewModel: CoreKitAccessor() {

    @JvmField
    val pageSize = 50

    /** The auth headers under the name the latest-saved-texts step builds them by. */
    fun buildRequestParams(token: String?) = getAuthManager().buildHeaders(token)

    /** The session store (its languageTag) under the name that step reads. */
    fun getSessionStore() = getLanguageSettings()

    /** The dictionary database under the name the default-book sync reads. */
    fun getRepository() = getDatabase()

    /** The same database as the book-list search step (WordFunction) reads it. */
    fun getWordRepository() = getDatabase()

    /** Cancels the request in flight and loads the latest saved texts again. */
    fun refresh() {
        cancelRequest()
        request(true, TextLoader(this))
    }

}
