package app.profile

import app.base.RequestController
import app.data.AppContainer
import app.mimetec.VocabularyViewModel
import app.report.CommonUtils
import app.text.data.TelescopeTextsData
import subjects.PublishSubject
import state.ViewState

class ModelListViewModel : AppContainer() {

    // Forwards each stage of the request into items
    val controller = lazy {
        // The handlers read items lazily, so the first callback creates the PublishSubject list if nothing
        // has read items before.
        val request: RequestController<*> = VocabularyViewModel()

        request.onStart = {
            CommonUtils.emitComplete(items)
        }

        request.onSuccess = {
            CommonUtils.emitValue(items, it)
        }

        request.onError = { code, msg ->
            CommonUtils.emitError(items, code, msg)
        }

        return@lazy request
    }

    val items by lazy {
        return@lazy PublishSubject<ViewState<TelescopeTextsData>>()
    }
}
