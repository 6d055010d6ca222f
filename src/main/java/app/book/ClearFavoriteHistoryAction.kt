/*
 * Zero-argument callback that calls emitComplete on the module's recentBooksState.
 */
package app.book

import app.emit.emitComplete

class ClearFavoriteHistoryAction(private val viewModel: BookModule) : Function0<Unit> {
    override fun invoke() {
        viewModel.recentBooksState.emitComplete()
    }
}
