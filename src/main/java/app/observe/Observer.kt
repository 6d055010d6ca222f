package app.observe

/**
 * Receives each event of the stream it observes.
 */
fun interface Observer {
    fun handleEvent(obj: Any?)
}
