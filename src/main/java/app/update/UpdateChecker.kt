package app.update

import android.content.Context
import app.notify.CoreKit
import app.tasks.StateHolder
import app.tasks.UpdateCheck

/**
 * Compares the app's version code with the update thresholds of the remote version info, and
 * tells [callback] whether an update is forced, recommended or not due.
 */
class UpdateChecker {
    enum class UpdateStatus { None, HasRecommendUpdate, HasForceUpdate }

    @JvmField val context: Context = CoreKit.getInstance().appContext
    @JvmField var callback: ((UpdateStatus) -> Unit)? = null
    @JvmField val configSource = VersionInfoSource()
    val updateRepository = lazy { configSource }

    /**
     * The version info JSON, a Remote Config value. This host runs no Remote Config service, so a
     * fetch never succeeds and the listener reports nothing, as it does for any failed fetch.
     */
    class VersionInfoSource {
        private var versionInfoJson: String? = null

        fun getVersionInfoJson(): String? = versionInfoJson

        fun subscribe(listener: UpdateCheck) = listener.checkForUpdate(object : StateHolder {
            override fun isSuccessful() = versionInfoJson != null
        })
    }
}
