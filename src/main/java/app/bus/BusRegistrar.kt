/*
 * Routes events posted on one shared subject to the matching callbacks of a RalreViaListener. post
 * pushes any BaseEvent into bus, and register opens one stream per event class with ofType, so
 * each event reaches only the callback for its class. Each register call adds its own set of
 * subscriptions, so registering the same listener twice delivers every event twice until the owner
 * is destroyed. This subject is separate from EventBus.bus, so objects posted there never reach
 * these listeners.
 */
package app.bus

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import events.BaseEvent
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import subjects.PublishSubject

object BusRegistrar {
    @JvmField
    val bus = PublishSubject<Any>()

    /**
     * The values returned by each subscribe call are discarded, which the CheckResult lint check would
     * otherwise flag.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun register(listener: RalreViaListener,
                 owner: LifecycleOwner) {

        // Every stream is bound with bindUntilEvent to owner and ON_DESTROY, so one register call
        // covers all ten event types.
        bus.ofType(ModeEvent::class.java).bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { event -> listener.onModeChanged(event) }

        bus.ofType(RefreshEvent::class.java).bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { listener.onRefresh() }

        bus.ofType(PowerStateEvent::class.java).bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { listener.onStart2() }

        bus.ofType(NetworkStateEvent::class.java).bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { listener.onStop3() }

        bus.ofType(TextIdsEvent::class.java).bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { event ->
                listener.onTextsUpdated(event.textIds, event.enabled)
            }

        bus.ofType(ScreenStateEvent::class.java).bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { listener.onPause3() }

        bus.ofType(ConnectivityEvent::class.java).bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { listener.onError() }

        // The enabled flag of WifiStateEvent is not passed on, because onResume3 takes no
        // arguments.
        bus.ofType(WifiStateEvent::class.java).bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { listener.onResume3() }

        bus.ofType(PowerConnectedEvent::class.java).bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { event -> listener.onEnabledChanged(event.enabled) }

        // ScreenOnEvent carries enabled, but onClose fires for screen on and screen off alike.
        bus.ofType(ScreenOnEvent::class.java).bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { listener.onClose() }
    }

    @JvmStatic
    fun post(event: BaseEvent) {
        bus.onNext(event)
    }
}
