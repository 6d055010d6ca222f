package app.device

import app.bus.BusRegistrar
import app.bus.WifiStateEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the debounced network availability that PowerReceiverHolder pushes on Wi-Fi and
 * connectivity changes, and posts it to the bus.
 */
object DeviceStateSubscriber : Consumer<Boolean> {
    override fun accept(available: Boolean) {
        BusRegistrar.post(WifiStateEvent(available))
    }
}
