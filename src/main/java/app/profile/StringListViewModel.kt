/*
 * Builds, on first read, a ShareLinkPresenter request whose callbacks push String view states into
 * items.
 */
package app.profile

import app.base.RequestController
import app.data.AppContainer
import app.report.CommonUtils
import subjects.PublishSubject
import share.link.ShareLinkPresenter
import state.ViewState

class StringListViewModel : AppContainer() {

    // Forwards each stage of the request into items
    private val controller = lazy {
        val request: RequestController<*> = ShareLinkPresenter()

        request.onStart = {
            CommonUtils.emitComplete(items)
        }

        // Passes the success value it to emitValue, unlike the MultiListViewModel callbacks, which
        // send null.
        request.onSuccess = {
            CommonUtils.emitValue(items, it)
        }

        request.onError = { code, msg ->
            CommonUtils.emitError(items, code, msg)
        }

        return@lazy request
    }

    val items by lazy {
        return@lazy PublishSubject<ViewState<String>>()
    }
}
