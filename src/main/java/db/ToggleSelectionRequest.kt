package db

import app.base.RequestController
import app.bus.BusRegistrar
import app.bus.TextIdsEvent
import app.db.SaveExtraInfoTransaction
import app.notify.CoreKit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The request BaseViewModel.loadBooks starts: keeps [selected] as the saved flag of each of [ids]
 * in the extraInfo realm (Constant names no URL of the server's saved texts), then tells the
 * controller and posts the ids on the bus, whose views refresh in onTextsUpdated.
 */
open class ToggleSelectionRequest(
    private val controller: RequestController<List<Int>>,
    private val selected: Boolean,
    private val ids: List<Int>,
    @JvmField val id: Int?
) : () -> Disposable {

    override fun invoke(): Disposable = Flowable.fromCallable {
        val realm = CoreKit.getInstance().coreDatabase.extraInfoRealm
        realm.executeTransaction { transactionRealm ->
            ids.forEach { SaveExtraInfoTransaction(it, selected).execute(transactionRealm) }
        }
        realm.close()
        ids
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            controller.onResult(it)
            BusRegistrar.post(TextIdsEvent(it, selected))
        }, { controller.handleThrowable(it) })
}
