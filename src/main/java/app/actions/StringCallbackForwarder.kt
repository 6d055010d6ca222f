/*
 * Passes each string on to the holder's current textCallback, and does nothing when that callback
 * is null.
 */
package app.actions

class StringCallbackForwarder(private val holder: SearchFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        holder.textCallback?.invoke(it)
    }
}
