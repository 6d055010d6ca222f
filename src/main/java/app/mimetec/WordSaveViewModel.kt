package app.mimetec

import app.base.RequestController
import app.bus.TaggedConsumer
import app.core.CoreKitAccessor
import mainthread.MainThreadScheduler
import schedulers.RxSchedulers
import subscribers.subscribeBy

class WordSaveViewModel : CoreKitAccessor() {
    fun saveItems(items: ArrayList<String>) {
        // Earlier errors are cleared before the new request starts.
        resetErrors()
        request(true) {
            apiCall().flatMap(DictionaryWordsLookup(this, items, 1)).
            subscribeOn(RxSchedulers.IO).unsubscribeOn(
                    RxSchedulers.IO).observeOn(
                    MainThreadScheduler.get()).map(TaggedConsumer(this, 7)).subscribeBy({
                RequestController.handleThrowable(this, it)
            }) {
                // Only reload() runs on success; the response value is not used.
                reload()
            }
        }
    }
}
