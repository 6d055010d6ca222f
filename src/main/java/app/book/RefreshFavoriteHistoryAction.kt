/*
 * Zero-argument callback that calls emitComplete on the module's popularBooksState.
 */
package app.book

import app.emit.emitComplete

class RefreshFavoriteHistoryAction(private val viewModel: BookModule) : Function0<Unit> {
    override fun invoke() {
        viewModel.popularBooksState.emitComplete()
    }
}
