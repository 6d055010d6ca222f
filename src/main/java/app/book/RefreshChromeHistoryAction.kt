/*
 * Zero-argument callback that calls emitLoading with null on syncState.
 */
package app.book

import app.emit.emitLoading

class RefreshChromeHistoryAction(private val viewModel: BookModule) : Function0<Unit> {
    override fun invoke() {
        viewModel.syncState.emitLoading(null)
    }
}
