/*
 * Zero-argument callback that calls emitLoading with null on favoritesState.
 */
package app.book

import app.emit.emitLoading

class LoadAllHistoryAction(private val viewModel: BookModule) : Function0<Unit> {
    override fun invoke() {
        viewModel.favoritesState.emitLoading(null)
    }

}
