/*
 * Turns system broadcasts into app signals. Screen on/off and charger connect/disconnect become
 * ScreenOnEvent and PowerConnectedEvent posts on BusRegistrar. Wi-Fi state and connectivity
 * changes instead emit the current network availability on stateSubject. Any other action is
 * ignored.
 */
package app.bus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import app.base.CoreApplication
import app.core3.AppInfo
import io.reactivex.rxjava3.processors.PublishProcessor

class PowerReceiverHolder(@JvmField val application: CoreApplication) {

    @JvmField
    val receiver = PowerStateReceiver()
    /**
     * Receives AppInfo.isNetworkAvailable() as read when the broadcast arrives, not a value taken
     * from the intent, so consecutive broadcasts can emit the same value twice.
     */
    @JvmField
    val stateSubject = PublishProcessor.create<Boolean>()
    @JvmField
    var registered = false

    inner class PowerStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> BusRegistrar.post(ScreenOnEvent(true))
                Intent.ACTION_SCREEN_OFF -> BusRegistrar.post(ScreenOnEvent(false))
                Intent.ACTION_POWER_CONNECTED -> BusRegistrar.post(PowerConnectedEvent(true))
                Intent.ACTION_POWER_DISCONNECTED -> BusRegistrar.post(PowerConnectedEvent(false))

                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    stateSubject.onNext(AppInfo.isNetworkAvailable())
                }

                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    stateSubject.onNext(AppInfo.isNetworkAvailable())
                }
            }
        }
    }
}
