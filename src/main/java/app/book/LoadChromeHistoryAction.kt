/*
 * Callback taking a code and optional message, forwarded to mainState.emitError.
 */
package app.book

import app.emit.emitError

class LoadChromeHistoryAction(private val viewModel: BookModule) : Function2<Int, String?, Unit> {
    override fun invoke(code: Int, msg: String?) {
        viewModel.mainState.emitError(code, msg)
    }
}
