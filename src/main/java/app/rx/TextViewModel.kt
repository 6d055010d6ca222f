package app.rx

import app.core.CoreKitAccessor

/**
 * TextLoader reads asFlowable, onResult and handleThrowable from this.
 */
class TextViewModel: CoreKitAccessor() {

    val pageSize = 50

    /** Cancels the request in flight and loads the latest saved texts again. */
    fun refresh() {
        cancelRequest()
        request(true, TextLoader(this))
    }

}
