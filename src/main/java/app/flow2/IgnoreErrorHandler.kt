package app.flow2

/**
 * Ignores errors from the auth result stream.
 */
internal object IgnoreErrorHandler : (Throwable) -> Unit {

    /**
     * The error is dropped. It arrives only after the upstream retries have run out.
     */
    override fun invoke(e: Throwable) {
        // nothing
    }
}
