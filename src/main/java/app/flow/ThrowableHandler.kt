/*
 * Hands any error from the request chain to the controller's handleThrowable.
 */
package app.flow

class ThrowableHandler(private val controller: ScreenComponent) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        controller.handleThrowable(err)
    }
}
