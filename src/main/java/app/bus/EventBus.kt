package app.bus

import io.reactivex.rxjava3.subjects.PublishSubject

object EventBus {
    /**
     * This instance is separate from BusRegistrar.bus, so BusRegistrar.post never reaches it.
     */
    @JvmField
    val bus = PublishSubject.create<Any>()
}
