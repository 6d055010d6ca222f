package app.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Event bus shared by the screens of the app.
 *
 * Subscribers filter [rxBus] by event class; each subscription is bound to a
 * lifecycle owner together with [Lifecycle.Event.ON_DESTROY].
 */
object RxEventBinder {

    /**
     * Events of any type are accepted here; each handler in bind picks its events by class.
     */
    val rxBus: nf.u528<Any> = nf.u528()

    /**
     * Subscribes [rxBusListener] to every event type on [rxBus].
     *
     * @param rxBusListener Callback interface receiving the events
     * @param lifecycleOwner Lifecycle owner the subscriptions are bound to
     */
    fun bind(rxBusListener: EventListener, lifecycleOwner: LifecycleOwner) {
        p4.u620.ԩ(rxBus.`֏`(RefreshEvent::class.java), lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .Ԩ(ye.u52c({ rxBusListener.onRefresh2() }, we.u37f.Ԫ))

        p4.u620.ԩ(rxBus.`֏`(CloseEvent::class.java), lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .Ԩ(ye.u52c({ rxBusListener.onClose2() }, we.u37f.Ԫ))

        p4.u620.ԩ(rxBus.`֏`(EmptyEvent::class.java), lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .Ԩ(ye.u52c({ rxBusListener.onEmpty() }, we.u37f.Ԫ))

        // Handler names do not follow event names: SearchEvent calls onOpen and DownloadEvent
        // calls onRetry.
        p4.u620.ԩ(rxBus.`֏`(SearchEvent::class.java), lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .Ԩ(ye.u52c({ rxBusListener.onOpen() }, we.u37f.Ԫ))

        p4.u620.ԩ(rxBus.`֏`(DownloadEvent::class.java), lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .Ԩ(ye.u52c({ rxBusListener.onRetry() }, we.u37f.Ԫ))

        // This is the only handler that reads its event: it passes ids and ignores the selected
        // flag.
        p4.u620.ԩ(rxBus.`֏`(SelectionEvent::class.java), lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .Ԩ(ye.u52c({ rxBusListener.onItemsChanged(it.ids) }, we.u37f.Ԫ))
    }

    /** Publishes an event object to all registered subscribers. */
    fun post(o: Any) = rxBus.ԭ(o)
}
