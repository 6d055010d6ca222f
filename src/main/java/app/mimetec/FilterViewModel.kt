package app.mimetec

import app.core.CoreKitAccessor

/**
 * Adds no members, so all behaviour comes from CoreKitAccessor.
 */
class FilterViewModel : CoreKitAccessor() {
    /** The local database whose known ids the history step (CompositeAction) drops. */
    fun getRepository() = getDatabase().localDatabase
}
