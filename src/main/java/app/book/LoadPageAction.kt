/*
 * Callback taking a code and optional message, forwarded to favoritesState.emitError.
 */
package app.book

import app.emit.emitError

class LoadPageAction(private val viewModel: BookModule) : Function2<Int, String?, Unit> {
    override fun invoke(code: Int, msg: String?) {
        viewModel.favoritesState.emitError(code, msg)
    }
}
