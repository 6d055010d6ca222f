package app.rx

import app.core.CoreKitAccessor

/**
 * PagedLoader hands this to each pipeline stage and reports through onResult.
 */
class PagedViewModel : CoreKitAccessor() {

    /** Cancels the request in flight and loads the trending texts again. */
    fun refresh() {
        cancelRequest()
        request(true, PagedLoader(this))
    }
}
