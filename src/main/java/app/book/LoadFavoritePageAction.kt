/*
 * Callback taking a code and optional message, forwarded unchanged to popularBooksState.emitError.
 */
package app.book

import app.emit.emitError

class LoadFavoritePageAction(private val viewModel: BookModule) : Function2<Int, String?, Unit> {
    override fun invoke(code: Int, msg: String?) {
        viewModel.popularBooksState.emitError(code, msg)
    }


}
