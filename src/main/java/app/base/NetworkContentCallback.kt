/*
 * Shows a retry or progress state, each with an optional message.
 */
package app.base

interface NetworkContentCallback {
    fun showRetry(message: String? = null)

    fun showProgress(message: String? = null)
}
