/*
 * Zero-argument callback that calls emitComplete on the module's mainState.
 */
package app.book

import app.emit.emitComplete

class ClearAllHistoryAction(private val viewModel: BookModule) : Function0<Unit> {
    override fun invoke() {
        viewModel.mainState.emitComplete()
    }
}
