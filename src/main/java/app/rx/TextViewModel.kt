package app.rx

import app.core.CoreKitAccessor

/**
 * TextLoader reads apiCall, onResult and handleThrowable from this.
 */
class TextViewModel: CoreKitAccessor() {

    val pageSize = 50

}
