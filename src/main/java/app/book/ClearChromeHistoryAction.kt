/*
 * Zero-argument callback that calls emitComplete on the module's syncState.
 */
package app.book

import app.emit.emitComplete

class ClearChromeHistoryAction(private val viewModel: BookModule) : Function0<Unit> {
    override fun invoke() {
        viewModel.syncState.emitComplete()
    }
}
