package app.browser

import android.content.ComponentName
import android.net.Uri
import android.os.RemoteException
import java.util.concurrent.locks.ReentrantLock

class CustomTabsClientHolder : q.u52c() {

    /**
     * The session is created as soon as the client connects, so later mayLaunchUrl calls find one
     * ready.
     */
    override fun Ϳ(name: ComponentName, client: q.u52a) {
        client.ԩ()
        customTabsClient = client
        warmUpSession()
    }

    override fun onServiceDisconnected(componentName: ComponentName) {}

    companion object {
        /**
         * Shared by all holders; reads and writes of the session go through connectionLock.
         */
        private var customTabsClient: q.u52a? = null
        private var session: q.u52e? = null

        private val connectionLock = ReentrantLock()

        fun mayLaunchUrl(url: Uri?) {
            // Without a connected client no session exists and the hint is skipped.
            warmUpSession()
            connectionLock.lock()

            session?.run {
                try {
                    (Ԩ as a.u528).ࡨ(ԩ as a.u37f, url)
                } catch (ignore: RemoteException) {
                }
            }

            connectionLock.unlock()
        }

        fun warmUpSession() {
            connectionLock.lock()
            // The session is created at most once, and only after a client has connected.
            if (session == null) {
                customTabsClient?.run {
                    session = Ԩ()
                }
            }
            connectionLock.unlock()
        }
    }
}
