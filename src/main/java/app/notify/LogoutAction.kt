package app.notify

import com.bumptech.glide.Glide
import com.midalia.core.module.notification.CoreOneSignalCenter

class LogoutAction(private val owner: CoreKit) : Function1<Boolean, Unit> {
    override fun invoke(flag: Boolean) {
        // Clear user data
        owner.coreSetting.reset()
        // Drops the tokens held in memory and the stored ones.
        owner.coreAuthCenter.clearTokens(isLogin = true, isLogout = true)
        Glide.get(owner.appContext).clearMemory()
        owner.coreNetworkCacheCenter.refresh()
        // commit writes synchronously, so the bind flag is cleared before the database is, and the
        // next login binds OneSignal again.
        owner.coreOneSignalCenter.notificationPrefs.edit().putBoolean(CoreOneSignalCenter.bindFlagKey, false).commit()
        owner.coreAnalyticsCenter.onLogout()
        // Clear database
        owner.coreDatabase.resetRealms()
    }
}
