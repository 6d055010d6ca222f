/*
 * Bootstraps the dictionary app when the process starts. onCreate builds the dependency component
 * and replaces every dependency it leaves null with a core default. It then builds a single
 * CoreKit from them. On the first run it wires the database, listeners, search-history sources,
 * push notifications, analytics and device-state monitoring. Next it sets shared UI defaults and
 * static callbacks on the core activities, and it marks user info ready last. The companion holds
 * the application and the component for inject(), so the component must exist before any holder,
 * fragment or dialog injects. onStart2 refreshes config and registers the network error texts
 * again.
 */
package org.garratra.application

import android.content.IntentFilter
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import analytics2.EventReporter
import analytics2.EventUploader
import app.actions.AnnouncementLauncher
import app.actions.AppPageIgnorer
import app.actions.ConfirmQuestionAction
import app.actions.DeferredMainLaunchHandler
import app.actions.ErrorIgnorer
import app.actions.OutsideBrowserOpener
import app.actions.TitleIgnorer
import app.actions.UnauthorizedHandler
import app.actions.UrlOpener
import app.actions.UrlOpenerSecondary
import app.actions.UrlQueryIgnorer
import app.actions.UrlQueryIgnorerSecondary
import app.actions.VideoTimesDialogHandler
import app.analytics2.AdjustAnalytics
import app.analytics2.FacebookTracker
import app.analytics2.FirebaseTracker
import app.analytics2.FlurryTracker
import app.analytics2.InstallAnalytics
import app.analytics2.InternalAnalytics
import app.analytics2.ReferrerStore
import app.base.CoreApplication
import app.bus.PowerReceiverHolder
import app.cache2.NetworkCacheRepository
import app.component.AppComponent2
import app.component.AppModule
import app.core3.LocaleUtils
import app.device.DeviceStateSubscriber
import app.dispatch2.BaseFetchDialog
import app.dialog.BaseDialog
import app.error.Strings as NetworkErrorMessages
import app.flow2.AuthManager
import app.fragment.BaseFragment
import app.holder.BaseHolder
import app.holder.CoreApplicationHolder
import app.image2.ImageLoader
import app.injection2.CoreApiHolder
import app.mediacache.MediaCache
import app.notify.ApiErrorHandler
import app.notify.CoreDependencies
import app.notify.CoreKit
import app.notify.DeepLinkHandler
import app.notify.LogoutAction
import app.notify.PreferenceChangeAction
import app.notify.ServerNotificationHandler
import app.notify.ServerNotificationOpener
import app.notify.ServerNotificationQueryOpener
import app.notify.ServerNotificationStringHandler
import app.notify.ServerNotificationTextHandler
import app.notify.ServerNotificationUrlOpener
import app.prefs.UsageCounterStore
import app.prefs.UserSessionStore
import app.report.DnsResolver
import app.search2.HistoryRefreshTask
import app.search2.SyncFlagResetTask
import app.search2.TextSearchHistoryManager
import app.navigation.CoreNavigator
import app.local.TextSearchHistoryLocalDataSource
import app.history.SearchHistoryViewModel as TextSearchHistoryRemote
import com.google.gson.GsonBuilder
import com.onesignal.OneSignal
import com.midalia.core.module.constants.CoreConstant
import com.midalia.core.module.database.CoreDatabase
import com.midalia.core.module.network.NetworkModule as CoreNetworkModule
import com.midalia.core.module.notification.CoreOneSignalCenter
import com.midalia.core.mvvm.model.data.cefr.CoreCefr
import com.midalia.core.mvvm.view.activity.CoreDynamicLinkActivity
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import com.midalia.core.receiver.CoreInstallReferrerReceiver
import com.midalia.core.view.textview.CoreIconTextView
import app.di.DatabaseModule
import events.EventNameMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import keyboard.KeyboardUtils
import mapper.CefrMapper
import org.garratra.dict.R
import org.garratra.module.app.module.NetworkModule
import org.garratra.mvvm.view.login.LoginActivity
import toast.LayoutProvider
import viewmodel.ViewModelFactory

class DictionaryApplication : CoreApplication() {

    /**
     * Runs during construction, before onCreate, so the companion's lateinit application can be
     * read from onCreate onward.
     */
    init {
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        // Each module is a fresh instance. KeyboardUtils and CefrMapper each appear twice because
        // the component takes them in separate constructor slots.
        val applicationModule = CoreApplicationHolder(this)
        val repositoryModule = KeyboardUtils()
        val serviceModule = CefrMapper()
        val secondRepositoryModule = KeyboardUtils()
        val dataModule = DatabaseModule()
        val extensionModule = DnsResolver()
        val secondServiceModule = CefrMapper()
        val networkModule = NetworkModule()
        val viewModelModule = EventNameMapper()
        // Must be assigned before anything calls inject() or reads applicationComponent;
        // onStart2, the language change, depends on it too.
        applicationComponent = AppComponent2(
            repositoryModule,
            applicationModule,
            serviceModule,
            secondRepositoryModule,
            dataModule,
            extensionModule,
            secondServiceModule,
            networkModule,
            viewModelModule
        )
        val component = applicationComponent
        CoreKit.unauthorizedHandler = UnauthorizedHandler
        // Any of these getters may return null. The elvis fallbacks below replace a null with a
        // core implementation built from this application.
        val appUserManager = component.dictionaryService()
        val appAnalyticsManager = component.bookRepository()
        val appApiService = component.statisticsStore()
        val appConstant = component.constant()
        val appDatabase = component.database()
        val appDownloader = component.userRepository()
        val appStorage = component.config()
        val appSettings = component.reviewStore()
        val appNavigator = component.textRepository()
        val appPreferences = component.promotionHolder()
        val appRemoteConfig = component.settingsStore()

        // Fall back to the core implementations where the component provides none
        val remoteConfig = appRemoteConfig ?: ViewModelFactory()
        val userManager = appUserManager ?: CoreNavigator()
        val preferences = appPreferences ?: UserSessionStore(this)
        val settings = appSettings ?: UsageCounterStore(this)
        // CoreConstant needs preferences, so preferences must be resolved first. The same ordering
        // rule puts apiService before AuthManager and before the analytics trackers.
        val constant = appConstant ?: CoreConstant(this, preferences)
        val database = appDatabase ?: CoreDatabase(this)
        val storage = appStorage ?: NetworkCacheRepository(this)
        val navigator = appNavigator ?: LayoutProvider()
        val analyticsSession = ReferrerStore(this)
        // When the component supplies no API service, one is built on a Retrofit instance. Its
        // Gson writes null fields explicitly and uses the core adapters for Date and CoreCefr
        // values.
        val apiService = appApiService ?: run {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.serializeNulls()
            gsonBuilder.registerTypeAdapter(Date::class.java, CoreNetworkModule.DateGsonAdapter())
            gsonBuilder.registerTypeAdapter(CoreCefr::class.java, CoreNetworkModule.CoreCefrGsonAdapter())
            val retrofit = CoreNetworkModule.createRetrofit(this, gsonBuilder.create())
            CoreApiHolder(retrofit)
        }
        val syncManager = AuthManager(this, constant, preferences, apiService)
        // The default analytics manager fans out to six trackers. The remote tracker posts through
        // EventUploader, which reuses apiService. EventReporter and InstallAnalytics receive the
        // same analyticsSession.
        val analyticsManager = appAnalyticsManager ?: run {
            val localEventTracker = FirebaseTracker(this, preferences)
            val remoteEventApi = EventUploader(this, constant, apiService)
            val remoteEventTracker =
                EventReporter(this, constant, preferences, analyticsSession, remoteEventApi)
            val deviceEventTracker = FacebookTracker(this)
            val userEventTracker = FlurryTracker(this, constant, preferences)
            val configEventTracker = InternalAnalytics(this, constant, preferences)
            val basicEventTracker = AdjustAnalytics(this, constant)
            InstallAnalytics(
                this,
                preferences,
                analyticsSession,
                localEventTracker,
                remoteEventTracker,
                deviceEventTracker,
                userEventTracker,
                configEventTracker,
                basicEventTracker
            )
        }
        val playbackManager = TextSearchHistoryManager(this, preferences)
        val oneSignalCenter = CoreOneSignalCenter(this, preferences, analyticsManager, constant)
        val downloader = appDownloader ?: MediaCache(this)
        // CoreKit is built from this bundle. The bundle goes unused if a CoreKit instance already
        // exists, because the block below then skips construction.
        val coreKitConfig = CoreDependencies(
            this,
            userManager,
            analyticsManager,
            analyticsSession,
            apiService,
            syncManager,
            constant,
            database,
            downloader,
            storage,
            oneSignalCenter,
            playbackManager,
            settings,
            navigator,
            preferences,
            remoteConfig
        )
        // The setup below happens only when no CoreKit exists yet and the initialized flag is
        // still false. Both values are static, so a second onCreate in the same process skips this
        // whole block but still runs the UI and callback setup that follows it.
        if (CoreKit.instance == null) {
            val coreKit = CoreKit(this, coreKitConfig)
            CoreKit.instance = coreKit
            if (!CoreKit.initialized) {
                CoreKit.initialized = true
                // The user database is initialised before the network cache refresh and before any
                // listener or callback can reach it.
                coreKit.coreDatabase.initUserRealm()
                coreKit.coreNetworkCacheCenter.refresh()

                // Listeners are added only once, compared by hash code
                val loginListenerOwner = coreKit.coreUserInfo
                // A new listener is created on every run, so the hash check finds an existing one
                // only if the class's hashCode treats separate instances as equal.
                val loginListener = PreferenceChangeAction(coreKit)
                if (loginListenerOwner.loginListeners.none { it.hashCode() == loginListener.hashCode() }) {
                    loginListenerOwner.loginListeners.add(loginListener)
                }
                val settingListenerOwner = coreKit.coreUserInfo
                val settingListener = LogoutAction(coreKit)
                if (settingListenerOwner.languageListeners.none { it.hashCode() == settingListener.hashCode() }) {
                    settingListenerOwner.languageListeners.add(settingListener)
                }

                coreKit.coreAuthCenter.resultCallback = ApiErrorHandler(coreKit)
                // Installs a process-wide RxJava error handler. Without one, errors that cannot be
                // delivered to a subscriber go to the thread's uncaught exception handler and end
                // the app.
                RxJavaPlugins.setErrorHandler { ErrorIgnorer(it) }

                val corePlaybackManager = coreKit.coreSearchHistoryCenter
                val playbackEngine = TextSearchHistoryRemote()
                // Both data sources are set before the remote callbacks. When a remote sync
                // finishes, it triggers HistoryRefreshTask; when it fails, it triggers
                // SyncFlagResetTask, both on the same manager.
                corePlaybackManager.remoteDataSource = playbackEngine
                corePlaybackManager.localDataSource = TextSearchHistoryLocalDataSource()
                playbackEngine.onComplete = HistoryRefreshTask(corePlaybackManager)
                playbackEngine.onError = SyncFlagResetTask(corePlaybackManager)

                val notificationCenter = coreKit.coreOneSignalCenter
                // OneSignal receives the context and both handlers before the app id is chosen.
                // unsubscribeWhenNotificationsAreDisabled(true) drops the push subscription while
                // notifications are turned off in system settings.
                OneSignal.initWithContext(coreKit.appContext)
                OneSignal.setNotificationOpenedHandler(notificationCenter.NotificationOpenedHandler())
                OneSignal.setNotificationWillShowInForegroundHandler(notificationCenter.NotificationReceivedHandler())
                OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
                // Pick the push app id for the current environment and locale
                val appId = when (coreKit.appContext.product.ordinal) {
                    0 -> if (coreKit.coreUserInfo.isChineseContent()) {
                        coreKit.coreConstant.v405b58b696c014cb(coreKit.coreConstant.context)
                    } else {
                        coreKit.coreConstant.v0f46769ec04c356c(coreKit.coreConstant.context)
                    }
                    1 -> if (coreKit.coreUserInfo.isChineseContent()) {
                        coreKit.coreConstant.v92085f8975d34e91(coreKit.coreConstant.context)
                    } else {
                        coreKit.coreConstant.vb7240df49401a5ae(coreKit.coreConstant.context)
                    }
                    2 -> if (coreKit.coreUserInfo.isChineseContent()) {
                        coreKit.coreConstant.v93c991c15645f6ef(coreKit.coreConstant.context)
                    } else {
                        coreKit.coreConstant.vcaba3fbbf715c5a9(coreKit.coreConstant.context)
                    }
                    3 -> if (coreKit.coreUserInfo.isChineseContent()) {
                        coreKit.coreConstant.v3b349062fc89e420(coreKit.coreConstant.context)
                    } else {
                        coreKit.coreConstant.v439b6bde0cc0c017(coreKit.coreConstant.context)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                OneSignal.setAppId(appId)
                // This is called after setAppId, so the binding runs with the app id already set.
                notificationCenter.bindOneSignal()

                // From here on, deep-link callbacks go to DeepLinkHandler.
                CoreDynamicLinkActivity.onDeepLinkCallback = DeepLinkHandler(coreKit)

                val handlerCenter = coreKit.coreOneSignalCenter
                val urlHandler = ServerNotificationUrlOpener(coreKit)
                val pageHandler = ServerNotificationQueryOpener(coreKit)
                val videoHandler = ServerNotificationHandler(coreKit)
                val wordHandler = ServerNotificationTextHandler(coreKit)
                val dialogHandler = ServerNotificationOpener(coreKit)
                val loginHandler = ServerNotificationStringHandler(coreKit)
                // Each notification click type goes to its own handler, all built on the same
                // coreKit. The assigned field, not the local variable name, decides which click
                // each handler serves.
                handlerCenter.onLinkClick = urlHandler
                handlerCenter.onPageNavigation = pageHandler
                handlerCenter.onVideoClick = videoHandler
                handlerCenter.onTextClick = wordHandler
                handlerCenter.onAnnouncementClick = dialogHandler
                handlerCenter.onSpeakingClick = loginHandler

                val coreAnalytics = coreKit.coreAnalyticsCenter
                // The router and all five trackers are initialised before the login check, so
                // onLevelChanged or onLogout reaches trackers that are ready. A logged-in user is
                // reported with languages.userId; otherwise the logout path runs.
                coreAnalytics.router.init()
                coreAnalytics.trackerA.init()
                coreAnalytics.trackerB.init()
                coreAnalytics.trackerC.init()
                coreAnalytics.trackerD.init()
                coreAnalytics.trackerE.init()
                if (coreAnalytics.languages.isLoggedIn()) {
                    coreAnalytics.onLevelChanged(coreAnalytics.languages.userId)
                } else {
                    coreAnalytics.onLogout()
                }

                val deviceStateMonitor = PowerReceiverHolder(coreKit.appContext)
                // The flag is checked on the holder just created and set before registration, so
                // the receiver is registered once for that holder.
                if (!deviceStateMonitor.registered) {
                    deviceStateMonitor.registered = true
                    val filter = IntentFilter()
                    filter.addAction("android.intent.action.ACTION_POWER_CONNECTED")
                    filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
                    filter.addAction("android.intent.action.SCREEN_ON")
                    filter.addAction("android.intent.action.SCREEN_OFF")
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                    deviceStateMonitor.application.registerReceiver(deviceStateMonitor.receiver, filter)
                    // State changes arrive in bursts, and debounce emits only the last one after
                    // 500 ms with no newer change. For example, SCREEN_OFF followed 200 ms later
                    // by POWER_CONNECTED delivers only the power event. The work runs on the io
                    // scheduler, and DeviceStateSubscriber receives events on the main thread.
                    Flowable.fromPublisher(deviceStateMonitor.stateSubject)
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DeviceStateSubscriber)
                }
            }
        }

        // Everything from here runs on every onCreate, even when the CoreKit setup was skipped.
        // createFromAsset throws if the font asset is missing, which stops startup.
        CoreIconTextView.iconTypeface = Typeface.createFromAsset(assets, "font/icon.ttf")
        // Each call reassigns the shared circle options with the returned value, so both the
        // fallback and the placeholder drawables apply to later circle loads.
        ImageLoader.circleOptions = ImageLoader.circleOptions.fallback(R.drawable.icon_unknown_user)
        ImageLoader.circleOptions = ImageLoader.circleOptions.placeholder(R.drawable.image_place_holder_circle)
        ImageLoader.addUnique("https://cdn.example/assets/img/default-avatar")
        ImageLoader.addUnique("https://cdn.example/assets/img/pp_image2.jpg")
        ImageLoader.addUnique("https://cdn-test.example/assets/img/default-avatar2.jpg")

        CoreTransferMediatorActivity.Config.loginActivityClass = LoginActivity::class.java
        CoreTransferMediatorActivity.Config.Theme.useLightStatusBar = false
        // Colour values are packed ARGB ints. They are negative because the high alpha byte sets
        // the sign bit of a signed Int.
        CoreTransferMediatorActivity.Config.Theme.statusBarColor = -15062452
        CoreTransferMediatorActivity.Config.Theme.useLightNavBar = false
        CoreTransferMediatorActivity.Config.Theme.navBarColor = -15393749
        CoreTransferMediatorActivity.Config.Colors.backgroundColor = R.drawable.background_gradient_card_6dp
        BaseFetchDialog.ProgressColors.backgroundColor = R.drawable.background_gradient
        BaseFetchDialog.ProgressColors.progressColor = ContextCompat.getColor(this, R.color.colorVtAccentBlue)

        // These read the component directly, not the fallback values chosen above, so the
        // callbacks get whatever the component returns, null included.
        val transferUserManager = component.dictionaryService()
        val transferDatabase = component.database()
        val mainLaunchHandler = DeferredMainLaunchHandler(transferDatabase, transferUserManager, this)
        val urlOpener = UrlOpener(transferUserManager, this)
        val secondaryUrlOpener = UrlOpenerSecondary(transferUserManager, this)
        val titleIgnorer = TitleIgnorer
        val outsideBrowserOpener = OutsideBrowserOpener(transferUserManager, this)
        val appPageIgnorer = AppPageIgnorer
        val announcementLauncher = AnnouncementLauncher(transferUserManager, this)
        val confirmQuestionAction = ConfirmQuestionAction(transferUserManager, this)
        val videoTimesDialogHandler = VideoTimesDialogHandler(transferUserManager, this)
        // Each action kind gets one static callback on the transfer activity. TitleIgnorer and
        // AppPageIgnorer are objects, so the same instance serves every call.
        CoreTransferMediatorActivity.textCallback = mainLaunchHandler
        CoreTransferMediatorActivity.blogCallback = urlOpener
        CoreTransferMediatorActivity.heroCallback = secondaryUrlOpener
        CoreTransferMediatorActivity.loadPageCallback = titleIgnorer
        CoreTransferMediatorActivity.linkCallback = outsideBrowserOpener
        CoreTransferMediatorActivity.appPageCallback = appPageIgnorer
        CoreTransferMediatorActivity.announcementCallback = announcementLauncher
        CoreTransferMediatorActivity.finishCallback = confirmQuestionAction
        CoreTransferMediatorActivity.videoCallback = videoTimesDialogHandler

        // URL parameters from dynamic links and install-referrer data both go to ignorer objects.
        CoreDynamicLinkActivity.onUrlParamsCallback = UrlQueryIgnorer
        CoreInstallReferrerReceiver.referrerListener = UrlQueryIgnorerSecondary

        // Fails fast if no CoreKit exists. isReady is set only after every callback above is
        // wired, and the error texts are registered after that.
        val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Lexora Core Kit before use it.")
        coreKit.coreUserInfo.isReady = true
        setupNetworkErrorMessages()
    }

    /**
     * Maps each error code to a localised string. The negative codes (-1, -2, -3) cover failures
     * with no HTTP status, such as no network or a parse error, and the other codes are HTTP
     * statuses. It runs from onCreate and again from onStart2, passing this application each time.
     */
    fun setupNetworkErrorMessages() {
        NetworkErrorMessages.register(this, -2, R.string.common_network_error_network_unavailable)
        NetworkErrorMessages.register(this, -1, R.string.common_network_error_unknown_error)
        NetworkErrorMessages.register(this, -3, R.string.common_network_error_gson_parse_error)
        NetworkErrorMessages.register(this, 400, R.string.common_network_error_bad_request)
        NetworkErrorMessages.register(this, 401, R.string.common_network_error_unauthorized)
        NetworkErrorMessages.register(this, 404, R.string.common_network_error_not_found)
        NetworkErrorMessages.register(this, 500, R.string.common_network_error_internal_server_error)
        NetworkErrorMessages.register(this, 503, R.string.common_network_error_service_unavailable)
    }

    /**
     * textIds is never read. Only a successful update shows the saved toast; a failed one shows
     * nothing.
     */
    override fun onTextsUpdated(textIds: List<Int>, success: Boolean) {
        if (success) {
            val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Lexora Core Kit before use it.")
            coreKit.coreToastCenter.show(
                application,
                LocaleUtils.getLanguageResources().getString(R.string.common_text_saved_success),
                0
            )
        }
    }

    /**
     * Uses the component's config directly, so applicationComponent must already be set. The error
     * texts are registered again afterwards.
     */
    override fun onStart2() {
        applicationComponent.config().refresh()
        setupNetworkErrorMessages()
    }

    /**
     * Both fields are lateinit. Reading applicationComponent before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var application: DictionaryApplication
        lateinit var applicationComponent: AppModule

        /**
         * Dispatches on runtime type, and Kotlin smart casts pick the matching inject overload.
         * BaseHolder is tested first, then BaseFragment, then BaseDialog, and any other object
         * throws. An object of more than one of these types is injected only as its first match.
         */
        fun inject(any: Any) {
            if (any is BaseHolder) {
                applicationComponent.inject(any)
            } else if (any is BaseFragment) {
                applicationComponent.inject(any)
            } else {
                if (any !is BaseDialog) {
                    throw RuntimeException("inject not support")
                }
                applicationComponent.inject(any)
            }
        }
    }
}
