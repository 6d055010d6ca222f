package app.browser

/**
 * Holds the mapping step WrappedCallback serves for the live-data switches.
 */
interface ProfileController {
    /** Maps one value to the next. */
    fun interface Transformer {
        fun transform(obj: Any?): Any?
    }
}
