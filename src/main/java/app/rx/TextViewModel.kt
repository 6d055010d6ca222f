package app.rx

import app.core.CoreKitAccessor

/**
 * TextLoader reads asFlowable, onResult and handleThrowable from this.
 */
class TextViewModel: CoreKitAccessor() {

    val pageSize = 50

    /** The dictionary database under the name the default-book sync reads. */
    fun getRepository() = getDatabase()

    /** Cancels the request in flight and loads the latest saved texts again. */
    fun refresh() {
        cancelRequest()
        request(true, TextLoader(this))
    }

}
