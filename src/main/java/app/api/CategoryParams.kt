package app.api

import app.core.CoreKitAccessor

/** The saved-books list: the user's books, or only the local one while no user is logged in. */
open class CategoryParams : CoreKitAccessor() {
    /** Empty once a user is logged in. */
    fun getViewState(): String = if (getCoreUserInfo().isLoggedIn()) "" else "guest"

    /** The services and the URL builder under the names the saved-books fetch steps call. */
    fun getApi() = getBridge()

    fun getBase() = getConstant()

    companion object {
        /**
         * The saved-books request's body. The code names none of its fields, so it is empty for
         * either flag the two fetch steps pass.
         */
        @JvmStatic
        fun buildCategoryData(params: CategoryParams, flag: Boolean): HashMap<String, Any> = HashMap()
    }
}
