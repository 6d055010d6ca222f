/*
 * Hides the wrapped toast when the runnable runs, by cancelling it.
 */
package app.toast

import android.widget.Toast

class ToastHideRunnable(
        private val toast: Toast
) : Runnable {
    override fun run() {
        toast.cancel()
    }
}
