package page

import app.data.AppContainer as u52c
import app.emit.emitComplete
import app.emit.emitError
import app.emit.emitValue
import subjects.PublishSubject as u528
import app.core.CoreKitAccessor
import state.ViewState

class PageLoader : u52c() {

    val requestState = CoreKitAccessor()
    val pages = u528<ViewState<String>>()

    init {
        requestState.onStart = { pages.emitComplete() }
        // Throws NullPointerException when the page callback receives null, instead of emitting
        // it.
        requestState.onSuccess = { pages.emitValue(it as String) }
        requestState.onError = { code, message -> pages.emitError(code, message) }
    }
}
