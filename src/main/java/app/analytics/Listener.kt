/*
 * Declares a single flush() callback for implementers to define.
 */
package app.analytics

interface Listener {

    fun flush()
}
