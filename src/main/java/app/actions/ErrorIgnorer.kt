/*
 * A no-op error handler that drops any Throwable passed to it.
 */
package app.actions

object ErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
