/*
 * Sends a list of items through DictionaryWordsLookup as a new request after cancelling the one in
 * flight. The work runs on the io scheduler. On the main thread an error goes to handleThrowable,
 * and a success only calls onEmpty.
 */
package app.mimetec

import app.base.RequestController
import app.core.CoreKitAccessor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap

class WordSaveViewModel : CoreKitAccessor() {
    fun saveItems(items: ArrayList<String>) {
        cancelRequest()
        request(true) {
            asFlowable().flatMap(DictionaryWordsLookup(this, items, 1)).
            subscribeOn(RxSchedulers.io()).unsubscribeOn(
                    RxSchedulers.io()).observeOn(
                    MainThreadScheduler.mainThread()).doOnSubscribe { cancellable = it }.subscribeBy({
                handleThrowable(it)
            }) {
                // The emitted value is not read, so a success looks the same to observers whatever
                // the lookup returned.
                onEmpty()
            }
        }
    }
}
