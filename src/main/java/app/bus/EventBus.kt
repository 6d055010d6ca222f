/*
 * Subject for objects of any type, separate from BusRegistrar's bus and not filtered by type.
 */
package app.bus

import subjects.PublishSubject

object EventBus {
    @JvmField
    val bus = PublishSubject<Any>()

    fun getBus() = bus

    @JvmStatic
    fun post(message: Any) = bus.onNext(message)
}
