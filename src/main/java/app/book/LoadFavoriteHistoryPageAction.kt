/*
 * Callback taking a code and optional message, forwarded unchanged to recentBooksState.emitError.
 */
package app.book

import app.emit.emitError

class LoadFavoriteHistoryPageAction(private val viewModel: BookModule) : Function2<Int, String?, Unit> {
    override fun invoke(code: Int, msg: String?) {
        viewModel.recentBooksState.emitError(code, msg)
    }
}
