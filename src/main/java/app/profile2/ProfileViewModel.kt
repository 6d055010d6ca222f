/*
 * Starts a profile fetch for the logged-in user, replacing any request already in flight.
 */
package app.profile2

import android.os.Handler
import app.base.RequestController
import app.core3.AppInfo
import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData

class ProfileViewModel : RequestController<CoreAuthUserProfileData>() {
    fun fetchProfile(deviceId: String? = null, language: String? = null, dictionaryMode: String? = null) {
        // onEmpty runs when both values are empty, but the fetch still goes on.
        if (deviceId.isNullOrEmpty() && language.isNullOrEmpty()) {
            AppInfo.getClassName(this)
            onEmpty()
        }
        if (!coreUserInfo.isLoggedIn() || !AppInfo.isNetworkAvailable()) {
            return
        }
        cancelRequest()
        if (handler == null) {
            handler = Handler()
        }
        // deviceId is not passed on; only language and dictionaryMode reach the task.
        request(true, ProfileLoadTask(this, language = language, dictionaryMode = dictionaryMode))
    }
}
