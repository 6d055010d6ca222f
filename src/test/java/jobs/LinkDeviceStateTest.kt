/*
 * Sends device broadcasts to the application AppHost builds and records, as strings, the power,
 * screen and network events that arrive on the app's event bus. The subscription is disposed
 * before the list is compared, so events arriving late cannot change it.
 */
package jobs

import android.content.Intent
import app.bus.BusRegistrar
import app.bus.PowerConnectedEvent
import app.bus.ScreenOnEvent
import app.bus.WifiStateEvent
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device-state receiver the Application registers posts screen, power and network events. */
@RunWith(RobolectricTestRunner::class)
class LinkDeviceStateTest {
    @Test
    fun deviceEventsReachTheBusAndNetworkChangesCollapse() {
        val app = AppHost().app
        val events = ArrayList<String>()
        // Events of any other type fall through the when and are not recorded.
        val subscription = BusRegistrar.bus.subscribe {
            when (it) {
                is PowerConnectedEvent -> events.add("power ${it.enabled}")
                is ScreenOnEvent -> events.add("screen ${it.enabled}")
                is WifiStateEvent -> events.add("network")
            }
        }
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Two network broadcasts are sent back to back, and the expected list has a single network
        // entry for them.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        app.sendBroadcast(Intent("android.net.wifi.WIFI_STATE_CHANGED"))
        // idle(1000) alternates looper idles with about twenty 50 ms sleeps, giving work on other
        // threads time to post its events back.
        LinkSteps.idle(1000)
        subscription.dispose()
        // SCREEN_OFF arrives as a ScreenOnEvent with enabled false.
        assertEquals(listOf("power true", "screen false", "network"), events)
    }
}
