package page

import a0.u52c
import app.emit.emitComplete
import app.emit.emitError
import app.emit.emitValue
import subjects.PublishSubject as u528
import request.CoreRequestState
import state.ViewState

class PageLoader : u52c() {

    val requestState = CoreRequestState()
    val pages = u528<ViewState<String>>()

    init {
        requestState.onClear = { pages.emitComplete() }
        // Throws NullPointerException when the page callback receives null, instead of emitting
        // it.
        requestState.onLoadPage = { pages.emitValue(it!!) }
        requestState.onLoadPageWithIndex = { code, message -> pages.emitError(code, message) }
    }
}
