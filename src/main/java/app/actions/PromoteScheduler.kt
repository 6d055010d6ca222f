package app.actions

import android.content.Context
import android.os.Handler

/**
 * Holds a context, a handler, an optional worker thread, and show and dismiss callbacks.
 */
class PromoteScheduler(@JvmField val context: Context) {
    @JvmField
    var handler = Handler()
    var worker: Thread? = null

    @JvmField
    var onShow: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null


}
