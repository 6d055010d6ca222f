/*
 * Forwards every Throwable it is invoked with to tabs.handleThrowable.
 */
package app.handlers

import app.core.CoreKitAccessor

class ErrorHandler(private val tabs: CoreKitAccessor) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        tabs.handleThrowable(error)
    }
}
