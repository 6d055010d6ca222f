package app.bus

/**
 * Method names do not match the events; BusRegistrar.register defines the mapping.
 */
interface RalreViaListener {
    fun onTextsUpdated(textIds: List<Int>, enabled: Boolean)

    fun onEnabledChanged(enabled: Boolean)

    fun onStart2()

    fun onStop3()

    fun onResume3()

    fun onPause3()

    /** The screen-state callback, onPause3, under the name the bus handler calls. */
    fun onScreenStateChanged() = onPause3()

    fun onModeChanged(event: ModeEvent)

    fun onRefresh()

    fun onClose()

    fun onError()
}
