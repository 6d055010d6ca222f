package app.mimetec

import app.base.RequestController
import app.caption.data.TextSaveFunction
import app.core.CoreKitAccessor
import app.db.TextRepository
import app.handler.LambdaHandler
import mainthread.MainThreadScheduler
import schedulers.RxSchedulers
import subscribers.subscribeBy

class TextSaveViewModel : CoreKitAccessor() {
    val repository= TextRepository()
    fun saveTexts(textIds: ArrayList<Int>) {
        // Earlier errors are cleared before the new request starts.
        resetErrors()
        request(true) {
            apiCall().flatMap(TextSaveFunction(this, textIds, 1)).
            subscribeOn(RxSchedulers.IO).
            unsubscribeOn(RxSchedulers.IO).
            observeOn(MainThreadScheduler.get()).
            map(LambdaHandler(this, 9)).subscribeBy({
                RequestController.handleThrowable(this, it)
            }) {
                // The response data is saved before reload() runs. On failure neither step runs.
                repository.save(it.getData())
                reload()
            }
        }
    }
}
