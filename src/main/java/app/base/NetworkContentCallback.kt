package app.base

interface NetworkContentCallback {
    /**
     * message defaults to null, so callers may omit it.
     */
    fun showMessage(message: String? = null)
}
