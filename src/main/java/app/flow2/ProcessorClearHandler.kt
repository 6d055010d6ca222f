/*
 * Receives the new token and hands it to a ClearProcessorsTask running on a fresh thread.
 */
package app.flow2

import kotlin.concurrent.thread

internal class ProcessorClearHandler(private val manager: AuthManager) : (String) -> Unit {
    override fun invoke(newToken: String) {
        thread(block = ClearProcessorsTask(manager, newToken))
    }
}
