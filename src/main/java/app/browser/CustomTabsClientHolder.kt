/*
 * Holds one Custom Tabs client and session in companion state shared by every caller, guarded by a
 * lock. On service connection the client is warmed up and stored, and a session is created.
 * mayLaunchUrl creates the session if it is still missing, then hints the URL on it. Until a
 * client is connected, both static calls do nothing.
 */
package app.browser

import android.content.ComponentName
import android.net.Uri
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import java.util.concurrent.locks.ReentrantLock

class CustomTabsClientHolder : CustomTabsServiceConnection() {

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        client.warmup(0L)
        customTabsClient = client
        warmUpSession()
    }

    /**
     * Disconnection leaves the stored client and session in place.
     */
    override fun onServiceDisconnected(componentName: ComponentName) {}

    companion object {
        private var customTabsClient: CustomTabsClient? = null
        private var session: CustomTabsSession? = null

        private val connectionLock = ReentrantLock()

        fun mayLaunchUrl(url: Uri?) {
            warmUpSession()
            connectionLock.lock()

            session?.run {
                try {
                    mayLaunchUrl(url, null, null)
                } catch (ignore: RemoteException) {
                }
            }

            connectionLock.unlock()
        }

        fun warmUpSession() {
            connectionLock.lock()
            if (session == null) {
                customTabsClient?.run {
                    session = newSession(null)
                }
            }
            connectionLock.unlock()
        }
    }
}
