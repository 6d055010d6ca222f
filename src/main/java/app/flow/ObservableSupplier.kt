package app.flow

import app.bus.TabSelectionHandler
import app.data.fetch.WordFunction
import app.mainthread.MainThreadScheduler
import app.operators.ObservableMap
import app.schedulers.RxSchedulers
import app.subscribers.ResultHelper

class ObservableSupplier(private val controller: ScreenComponent) : () -> Any {
    /**
     * map and the request run on the IO scheduler. Results and errors arrive on the main thread
     * through ResultHandler and ThrowableHandler.
     */
    override fun invoke(): Any =
        ResultHelper.subscribe(
            ObservableMap(
                controller.createRequest()
                    .map(WordFunction(controller, 3))
                    .subscribeOn(RxSchedulers.IO_SCHEDULER)
                    .unsubscribeOn(RxSchedulers.IO_SCHEDULER)
                    .observeOn(MainThreadScheduler.instance()),
                TabSelectionHandler(controller, 5)
            ),
            ThrowableHandler(controller),
            ResultHandler(controller)
        )
}
