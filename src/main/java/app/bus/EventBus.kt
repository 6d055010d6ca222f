package app.bus

object EventBus {
    /**
     * This instance is separate from BusRegistrar.bus, so BusRegistrar.post never reaches it.
     */
    @JvmField
    val bus = nf.u528<Any>()
}
