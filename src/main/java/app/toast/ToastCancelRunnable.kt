/*
 * Cancels the wrapped toast when run, for example from a delayed post.
 */
package app.toast

import android.widget.Toast

class ToastCancelRunnable(
        private val toast: Toast
) : Runnable {

    override fun run() {
        toast.cancel()
    }
}
