/*
 * Zero-argument callback that calls emitLoading with null on mainState.
 */
package app.book

import app.emit.emitLoading

class RefreshAllHistoryAction(private val viewModel: BookModule) : Function0<Unit> {
    override fun invoke() {
        viewModel.mainState.emitLoading(null)
    }
}
