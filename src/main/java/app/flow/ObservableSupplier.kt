/*
 * Builds and starts the screen's request chain when invoked: the controller's request is
 * flat-mapped through WordFunction, subscribed on the IO scheduler and observed on the main
 * thread, with results going to ResultHandler and errors to ThrowableHandler.
 */
package app.flow

import app.bus.TabSelectionHandler
import app.data.fetch.WordFunction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap

class ObservableSupplier(private val controller: ScreenComponent) : () -> Any {
    override fun invoke(): Any =
        controller.createRequest()
                    .flatMap(WordFunction(controller, 3))
                    .subscribeOn(RxSchedulers.io())
                    .unsubscribeOn(RxSchedulers.io())
                    .observeOn(MainThreadScheduler.mainThread()).doOnSubscribe(TabSelectionHandler(controller, 5)).subscribeBy(onError = ThrowableHandler(controller), onNext = ResultHandler(controller))
}
