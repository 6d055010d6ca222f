/*
 * Builds, on first read, a request controller whose callbacks push Int view states into one
 * PublishSubject, next to two save models kept as Lazy values.
 */
package app.profile

import app.base.RequestController
import app.data.AppContainer
import app.mimetec.TextSaveViewModel
import app.mimetec.WordSaveViewModel
import app.mimetec.WordViewModel2
import app.report.CommonUtils
import subjects.PublishSubject
import state.ViewState

class IntegerListViewModel : AppContainer() {

    /**
     * Kept as a Lazy rather than delegated, so callers read sourceA.value to build the model.
     */
    val sourceA = lazy {
        val model = WordSaveViewModel()

        return@lazy model
    }

    val sourceB = lazy {
        val model = TextSaveViewModel()

        return@lazy model
    }

    // Forwards the start, result and failure of the request into items
    val controller = lazy {
        val request: RequestController<*> = WordViewModel2()

        request.onStart = {
            CommonUtils.emitComplete(items)
        }

        request.onSuccess = {
            CommonUtils.emitValue(items, it)
        }

        request.onError = { code, message ->
            CommonUtils.emitError(items, code, message)
        }

        return@lazy request
    }

    /**
     * Created on first access, which may come from a controller callback.
     */
    val items by lazy {
        return@lazy PublishSubject<ViewState<Int>>()
    }
}
