package app.api

import app.core.CoreKitAccessor

/** The saved-books list: the user's books, or only the local one while no user is logged in. */
class CategoryParams : CoreKitAccessor() {
    /** Empty once a user is logged in. */
    fun getViewState(): String = if (getCoreUserInfo().isLoggedIn()) "" else "guest"
}
