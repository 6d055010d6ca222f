package app.tasks

import app.bus.BusRegistrar
import app.bus.ConnectivityEvent

/**
 * One Runnable type whose run() branches on kind. The companion holds the three shared instances,
 * with kinds 0, 1 and 2. The Facebook SDK steps R8 had merged in as kinds 0 (restrictive data
 * rules) and 1 (ANR check) are dropped: nothing starts them.
 */
class StartupTask(@JvmField val kind: Int) : Runnable {

    override fun run() {
        // Posts a new ConnectivityEvent.
        when (kind) {
            else -> BusRegistrar.post(ConnectivityEvent())
        }
    }

    companion object {
        @JvmField
        val FETCH_CONFIG = StartupTask(0)

        @JvmField
        val CHECK_ACTIVITY_MANAGER = StartupTask(1)

        @JvmField
        val REGISTER_DISPATCHER = StartupTask(2)
    }
}
