/*
 * Saves the texts for a list of ids. saveTexts cancels the request in flight, then starts one that
 * runs TextSaveFunction on the io scheduler. Back on the main thread it stores the returned data
 * through repository and calls onEmpty, while an error goes to handleThrowable.
 */
package app.mimetec

import app.base.RequestController
import app.caption.data.TextSaveFunction
import app.core.CoreKitAccessor
import db.WordHelper as TextRepository
import app.handler.LambdaHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap

class TextSaveViewModel : CoreKitAccessor() {
    val repository= TextRepository()
    fun saveTexts(textIds: ArrayList<Int>) {
        cancelRequest()
        request(true) {
            asFlowable().flatMap(TextSaveFunction(this, textIds, 1)).
            subscribeOn(RxSchedulers.io()).
            unsubscribeOn(RxSchedulers.io()).
            observeOn(MainThreadScheduler.mainThread()).
            doOnSubscribe { cancellable = it }.subscribeBy({
                handleThrowable(it)
            }) {
                // This runs after observeOn, so the save happens on the main thread, and onEmpty
                // follows only once saveAll returns.
                repository.saveAll(it.data)
                onEmpty()
            }
        }
    }
}
