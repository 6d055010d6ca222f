package app.rx

import app.core.CoreKitAccessor

/**
 * PagedLoader hands this to each pipeline stage and reports through onResult.
 */
class PagedViewModel : CoreKitAccessor() {

    /** The local database whose known ids the trending step (CompositeAction kind 2) drops. */
    fun getRepository() = getDatabase().localDatabase

    /** Cancels the request in flight and loads the trending texts again. */
    fun refresh() {
        cancelRequest()
        request(true, PagedLoader(this))
    }
}
