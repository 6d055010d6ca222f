/*
 * Callback taking a code and optional message, forwarded unchanged to syncState.emitError.
 */
package app.book

import app.emit.emitError

class LoadChromeHistoryPageAction(private val viewModel: BookModule) : Function2<Int, String?, Unit> {
    override fun invoke(code: Int, msg: String?) {
        viewModel.syncState.emitError(code, msg)
    }
}
