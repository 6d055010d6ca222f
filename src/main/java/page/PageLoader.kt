/*
 * Wires requestState's callbacks into the pages subject, so a start emits a completion, a success
 * emits its value and an error forwards its code and message.
 */
package page

import app.data.AppContainer
import app.emit.emitComplete
import app.emit.emitError
import app.emit.emitValue
import subjects.PublishSubject
import app.core.CoreKitAccessor
import state.ViewState

class PageLoader : AppContainer() {

    val requestState = CoreKitAccessor()
    val pages = PublishSubject<ViewState<String>>()

    init {
        requestState.onStart = { pages.emitComplete() }
        // The cast throws ClassCastException when the success value is not a String.
        requestState.onSuccess = { pages.emitValue(it as String) }
        requestState.onError = { code, message -> pages.emitError(code, message) }
    }
}
