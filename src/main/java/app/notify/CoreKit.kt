/*
 * Holds the app-wide set of core services. The constructor copies each CoreDependencies value into
 * a lateinit property, and the companion keeps one shared instance plus an optional callback for
 * token failures. Callers reach the kit through getInstance, which throws until instance has been
 * assigned; nothing in this class assigns it. Handlers such as ApiErrorHandler read coreUserInfo
 * and coreAnalyticsCenter from the kit and call unauthorizedHandler with an AccessTokenError.
 */
package app.notify

import app.analytics2.InstallAnalytics
import app.analytics2.ReferrerStore
import app.base.CoreApplication
import app.cache2.NetworkCacheRepository
import app.injection2.CoreApiHolder
import app.flow2.AuthManager
import app.mediacache.MediaCache
import app.prefs.UsageCounterStore
import app.prefs.UserSessionStore
import app.search2.TextSearchHistoryManager
import app.share.ShareHelper
import com.google.gson.Gson
import com.midalia.core.module.constants.CoreConstant
import com.midalia.core.module.database.CoreDatabase
import com.midalia.core.module.notification.CoreOneSignalCenter
import viewmodel.ViewModelFactory
import toast.LayoutProvider

class CoreKit(
    val appContext: CoreApplication,
    dependencies: CoreDependencies
) {
    /**
     * Passed to unauthorizedHandler. ApiErrorHandler chooses the value from the API error code.
     */
    enum class AccessTokenError {
        InvalidAccessToken, // 無效的 token
        TokenNotFound       // token 不存在
    }

    companion object {
        @JvmField
        var instance: CoreKit? = null
        /**
         * Optional callback. While it is null, token errors still cause a sign-out but reach no
         * listener.
         */
        var unauthorizedHandler: ((AccessTokenError) -> Unit)? = null

        /**
         * Non-null accessor for instance. It throws RuntimeException if called before instance is
         * assigned.
         */
        fun getInstance(): CoreKit {
            val kit = instance
            if (kit == null) {
                throw RuntimeException("initialize Brightwave Core Kit before use it.")
            }

            return kit
        }

        internal var initialized = false
    }

    object GsonHolder {
        /**
         * Null until assigned; AppInfo.getGson then uses its own instance.
         */
        var gson: Gson? = null
    }

    /**
     * These are lateinit only in form. The init block below assigns all fifteen, so reading them
     * after construction never throws UninitializedPropertyAccessException.
     */
    lateinit var coreActivityCenter: ShareHelper
    lateinit var coreAnalyticsCenter: InstallAnalytics
    lateinit var analyticsHelper: ReferrerStore
    lateinit var coreApiInterfaceManager: CoreApiHolder
    lateinit var coreAuthCenter: AuthManager
    lateinit var coreConstant: CoreConstant
    lateinit var coreDatabase: CoreDatabase
    lateinit var coreMediaCacheCenter: MediaCache
    lateinit var coreNetworkCacheCenter: NetworkCacheRepository
    lateinit var coreOneSignalCenter: CoreOneSignalCenter
    lateinit var coreSearchHistoryCenter: TextSearchHistoryManager
    lateinit var coreSetting: UsageCounterStore
    lateinit var coreToastCenter: LayoutProvider
    lateinit var coreUserInfo: UserSessionStore
    lateinit var coreViewModelFactory: ViewModelFactory

    init {
        coreActivityCenter = dependencies.activityCenter
        coreAnalyticsCenter = dependencies.analyticsCenter
        analyticsHelper = dependencies.analyticsHelper
        coreApiInterfaceManager = dependencies.apiInterfaceManager
        coreAuthCenter = dependencies.authCenter
        coreConstant = dependencies.constant
        coreDatabase = dependencies.database
        coreMediaCacheCenter = dependencies.mediaCacheCenter
        coreNetworkCacheCenter = dependencies.networkCacheCenter
        coreOneSignalCenter = dependencies.oneSignalCenter
        coreSearchHistoryCenter = dependencies.searchHistoryCenter
        coreSetting = dependencies.setting
        coreToastCenter = dependencies.toastCenter
        coreUserInfo = dependencies.userInfo
        coreViewModelFactory = dependencies.viewModelFactory
    }
}
