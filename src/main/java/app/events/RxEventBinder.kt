package app.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.rxjava3.internal.functions.Functions
import subjects.PublishSubject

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
    val rxBus: PublishSubject<Any> = PublishSubject()

    /**
     * Subscribes [rxBusListener] to every event type on [rxBus].
     *
     * @param rxBusListener Callback interface receiving the events
     * @param lifecycleOwner Lifecycle owner the subscriptions are bound to
     */
    fun bind(rxBusListener: EventListener, lifecycleOwner: LifecycleOwner) {
        rxBus.ofType(RefreshEvent::class.java).bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({ rxBusListener.onRefresh2() }, Functions.ON_ERROR_MISSING)

        rxBus.ofType(CloseEvent::class.java).bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({ rxBusListener.onClose2() }, Functions.ON_ERROR_MISSING)

        rxBus.ofType(EmptyEvent::class.java).bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({ rxBusListener.onEmpty() }, Functions.ON_ERROR_MISSING)

        // Handler names do not follow event names: SearchEvent calls onOpen and DownloadEvent
        // calls onRetry.
        rxBus.ofType(SearchEvent::class.java).bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({ rxBusListener.onOpen() }, Functions.ON_ERROR_MISSING)

        rxBus.ofType(DownloadEvent::class.java).bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({ rxBusListener.onRetry() }, Functions.ON_ERROR_MISSING)

        // This is the only handler that reads its event: it passes ids and ignores the selected
        // flag.
        rxBus.ofType(SelectionEvent::class.java).bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({ rxBusListener.onItemsChanged(it.ids) }, Functions.ON_ERROR_MISSING)
    }

    /** Publishes an event object to all registered subscribers. */
    fun post(o: Any) = rxBus.onNext(o)
}
