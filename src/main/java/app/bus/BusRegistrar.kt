package app.bus

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import events.BaseEvent

object BusRegistrar {
    @JvmField
    val bus = nf.u528<Any>()

    /**
     * The values returned by each ހ call are discarded, which the CheckResult lint check would
     * otherwise flag.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun register(listener: RalreViaListener,
                 owner: LifecycleOwner) {

        // Every stream is passed to p4.u620.ԩ with owner and ON_DESTROY, so one register call
        // covers all ten event types.
        p4.u620.ԩ(bus.`֏`(ModeEvent::class.java), owner, Lifecycle.Event.ON_DESTROY)
            .ހ { event -> listener.onModeChanged(event) }

        p4.u620.ԩ(bus.`֏`(RefreshEvent::class.java), owner, Lifecycle.Event.ON_DESTROY)
            .ހ { listener.onRefresh() }

        // Callbacks do not follow event names: power state gives onStart2, network onStop3, screen
        // state onPause3, connectivity onError.
        p4.u620.ԩ(bus.`֏`(PowerStateEvent::class.java), owner, Lifecycle.Event.ON_DESTROY)
            .ހ { listener.onStart2() }

        p4.u620.ԩ(bus.`֏`(NetworkStateEvent::class.java), owner, Lifecycle.Event.ON_DESTROY)
            .ހ { listener.onStop3() }

        p4.u620.ԩ(bus.`֏`(TextIdsEvent::class.java), owner, Lifecycle.Event.ON_DESTROY)
            .ހ { event ->
                listener.onTextsUpdated(event.textIds, event.enabled)
            }

        p4.u620.ԩ(bus.`֏`(ScreenStateEvent::class.java), owner, Lifecycle.Event.ON_DESTROY)
            .ހ { listener.onPause3() }

        p4.u620.ԩ(bus.`֏`(ConnectivityEvent::class.java), owner, Lifecycle.Event.ON_DESTROY)
            .ހ { listener.onError() }

        // The enabled flags of WifiStateEvent and ScreenOnEvent are dropped; onResume3 and onClose
        // get no arguments.
        p4.u620.ԩ(bus.`֏`(WifiStateEvent::class.java), owner, Lifecycle.Event.ON_DESTROY)
            .ހ { listener.onResume3() }

        p4.u620.ԩ(bus.`֏`(PowerConnectedEvent::class.java), owner, Lifecycle.Event.ON_DESTROY)
            .ހ { event -> listener.onEnabledChanged(event.enabled) }

        p4.u620.ԩ(bus.`֏`(ScreenOnEvent::class.java), owner, Lifecycle.Event.ON_DESTROY)
            .ހ { listener.onClose() }
    }

    @JvmStatic
    fun post(event: BaseEvent) {
        // Only BaseEvent subclasses can be posted, and only to this bus.
        bus.ԭ(event)
    }
}
