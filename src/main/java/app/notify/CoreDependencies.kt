/*
 * Bundles every service CoreKit needs into one constructor argument. CoreKit's init copies each
 * val here into its matching lateinit property, so all of them must be built before the CoreKit is
 * constructed. After that, CoreKit reads its own copies and never this object.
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
import com.midalia.core.module.constants.CoreConstant
import com.midalia.core.module.database.CoreDatabase
import com.midalia.core.module.notification.CoreOneSignalCenter
import toast.LayoutProvider
import viewmodel.ViewModelFactory

/**
 * coreApplication is a plain parameter, not a property, so it is neither stored nor readable
 * later. CoreKit takes the application on its own as appContext.
 */
class CoreDependencies(
    coreApplication: CoreApplication,
    val activityCenter: ShareHelper,
    val analyticsCenter: InstallAnalytics,
    val analyticsHelper: ReferrerStore,
    val apiInterfaceManager: CoreApiHolder,
    val authCenter: AuthManager,
    val constant: CoreConstant,
    val database: CoreDatabase,
    val mediaCacheCenter: MediaCache,
    val networkCacheCenter: NetworkCacheRepository,
    val oneSignalCenter: CoreOneSignalCenter,
    val searchHistoryCenter: TextSearchHistoryManager,
    val setting: UsageCounterStore,
    val toastCenter: LayoutProvider,
    val userInfo: UserSessionStore,
    val viewModelFactory: ViewModelFactory
)
