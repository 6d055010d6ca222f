package app.notify

import com.bumptech.glide.Glide
import com.midalia.core.module.notification.CoreOneSignalCenter
import kotlin.jvm.functions.Function1

class LogoutAction(private val owner: CoreKit) : Function1<Boolean, Unit> {
    override fun invoke(flag: Boolean) {
        // Clear user data
        owner.setting.reset()
        // Drops the Google and Facebook tokens as well as the app's own.
        owner.authCenter.clearTokens(clearGoogle = true, clearFacebook = true)
        Glide.get(owner.appContext).clearMemory()
        owner.networkCacheCenter.clear()
        // commit writes synchronously, so the logout flag is stored before the database is
        // cleared.
        owner.oneSignalCenter.notificationPrefs.edit().putBoolean(CoreOneSignalCenter.logoutKey, false).commit()
        owner.analyticsCenter.clear()
        // Clear database
        owner.database.clearAll()
    }
}
