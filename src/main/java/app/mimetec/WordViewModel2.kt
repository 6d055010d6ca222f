package app.mimetec

import app.core.CoreKitAccessor

class WordViewModel2 : CoreKitAccessor() {
    /**
     * Null until set; WordLoader publishes it after a request, except a failed one that left it null.
     */
    @JvmField
    var pageNumber: Int? = null

    /** The api holder and the constants under the names the search-history post reads. */
    fun getNetwork() = getBridge()

    fun getConfig() = getConstant()

    /** The dictionary database under the name the text-list step saves to (as TextViewModel's). */
    fun getRepository() = getDatabase()
}
