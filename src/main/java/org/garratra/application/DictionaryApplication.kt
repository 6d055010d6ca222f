package org.garratra.application

import android.content.IntentFilter
import android.graphics.Typeface
import app.actions.AnnouncementLauncher
import app.actions.AppPageIgnorer
import app.actions.ConfirmQuestionAction
import app.actions.DeferredMainLaunchHandler
import app.actions.OutsideBrowserOpener
import app.actions.TitleIgnorer
import app.actions.UnauthorizedHandler
import app.actions.UrlOpener
import app.actions.UrlOpenerSecondary
import app.actions.UrlQueryIgnorer
import app.actions.UrlQueryIgnorerSecondary
import app.actions.VideoTimesDialogHandler
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsSession
import app.analytics.BasicEventTracker
import app.analytics.ConfigEventTracker
import app.analytics.DeviceEventTracker
import app.analytics.LocalEventTracker
import app.analytics.UserEventTracker
import app.analytics.remote.RemoteEventApi
import app.analytics.remote.RemoteEventTracker
import app.api.CoreApiService
import app.application.ApplicationModule
import app.base.CoreApplication
import app.cleanup.CleanupMode
import app.compat.ResourceCompat
import app.component.AppComponent
import app.component.AppComponentImpl
import app.core2.CoreKit
import app.core2.CoreKitApiErrorHandler
import app.core2.CoreKitConfig
import app.core2.CoreKitDialogHandler
import app.core2.CoreKitDynamicLinkHandler
import app.core2.CoreKitLoginHandler
import app.core2.CoreKitLoginListener
import app.core2.CoreKitPageHandler
import app.core2.CoreKitSettingListener
import app.core2.CoreKitUrlHandler
import app.core2.CoreKitVideoHandler
import app.core2.CoreKitWordHandler
import app.core3.LocaleUtils
import app.data.DataModule
import app.device.DeviceStateMonitor
import app.device.DeviceStateSubscriber
import app.dialog.BaseDialog
import app.download.CoreDownloader
import app.error.NetworkErrorMessages
import app.errors.GlobalErrorHandler
import app.extensions.ExtensionModule
import app.fragment.BaseFragment
import app.holder.BaseHolder
import app.image2.ImageLoader
import app.loading.ProgressView
import app.navigation.CoreNavigator
import app.playback.CorePlaybackManager
import app.playback.PlaybackCompletionListener
import app.playback.PlaybackErrorListener
import app.playback.engine.PlaybackEngine
import app.playback.queue.PlaybackQueue
import app.prefs.CorePreferences
import app.prefs.CoreSettings
import app.remoteconfig.CoreRemoteConfig
import app.repository.RepositoryModule
import app.service.ServiceModule
import app.storage.CoreStorage
import app.stream.ReactiveStream
import app.stream.schedulers.StreamSchedulers
import app.stream.ui.UiScheduler
import app.sync.CoreSyncManager
import app.user.CoreUserManager
import app.viewmodel.ViewModelModule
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
import java.util.Date
import java.util.concurrent.TimeUnit
import org.garratra.dict.R
import org.garratra.module.app.module.NetworkModule
import org.garratra.mvvm.view.login.LoginActivity

class DictionaryApplication : CoreApplication() {

    /**
     * Set during construction, before onCreate, so the companion's application reference exists
     * from the start.
     */
    init {
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        val applicationModule = ApplicationModule(this)
        val repositoryModule = RepositoryModule()
        val serviceModule = ServiceModule()
        val secondRepositoryModule = RepositoryModule()
        val dataModule = DataModule()
        val extensionModule = ExtensionModule()
        val secondServiceModule = ServiceModule()
        val networkModule = NetworkModule()
        val viewModelModule = ViewModelModule()
        // Must be assigned before anything calls inject() or reads applicationComponent;
        // onLanguageChanged depends on it too.
        applicationComponent = AppComponentImpl(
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
        val appUserManager = component.userManager()
        val appAnalyticsManager = component.analyticsManager()
        val appApiService = component.apiService()
        val appConstant = component.constant()
        val appDatabase = component.database()
        val appDownloader = component.downloader()
        val appStorage = component.storage()
        val appSettings = component.settings()
        val appNavigator = component.navigator()
        val appPreferences = component.preferences()
        val appRemoteConfig = component.remoteConfig()

        // Fall back to the core implementations where the component provides none
        val remoteConfig = appRemoteConfig ?: CoreRemoteConfig()
        val userManager = appUserManager ?: CoreUserManager(this)
        // Preferences are built before constant, syncManager and the trackers because all of those
        // take them as an argument.
        val preferences = appPreferences ?: CorePreferences(this)
        val settings = appSettings ?: CoreSettings(this)
        val constant = appConstant ?: CoreConstant(this, preferences)
        val database = appDatabase ?: CoreDatabase(this)
        val storage = appStorage ?: CoreStorage(this)
        val navigator = appNavigator ?: CoreNavigator()
        val analyticsSession = AnalyticsSession(this)
        // The fallback API service is built before syncManager and analytics, which both need it.
        val apiService = appApiService ?: run {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.`֏` = true
            gsonBuilder.registerTypeAdapter(Date::class.java, CoreNetworkModule.DateGsonAdapter())
            gsonBuilder.registerTypeAdapter(CoreCefr::class.java, CoreNetworkModule.CoreCefrGsonAdapter())
            val retrofit = CoreNetworkModule.createRetrofit(this, gsonBuilder.create())
            CoreApiService(retrofit)
        }
        val syncManager = CoreSyncManager(this, constant, preferences, apiService)
        val analyticsManager = appAnalyticsManager ?: run {
            val localEventTracker = LocalEventTracker(this, preferences)
            val remoteEventApi = RemoteEventApi(this, constant, apiService)
            val remoteEventTracker =
                RemoteEventTracker(this, constant, preferences, analyticsSession, remoteEventApi)
            val deviceEventTracker = DeviceEventTracker(this)
            val userEventTracker = UserEventTracker(this, constant, preferences)
            val configEventTracker = ConfigEventTracker(this, constant, preferences)
            val basicEventTracker = BasicEventTracker(this, constant)
            AnalyticsManager(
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
        val playbackManager = CorePlaybackManager(this, preferences)
        val oneSignalCenter = CoreOneSignalCenter(this, preferences, analyticsManager, constant)
        val downloader = appDownloader ?: CoreDownloader(this)
        val coreKitConfig = CoreKitConfig(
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
        // Only the first onCreate builds CoreKit; later runs keep the existing instance and skip
        // the whole setup block below.
        if (CoreKit.instance == null) {
            val coreKit = CoreKit(this, coreKitConfig)
            CoreKit.instance = coreKit
            // A second guard, so the one-time wiring still runs at most once even if an instance
            // is assigned elsewhere without it.
            if (!CoreKit.initialized) {
                CoreKit.initialized = true
                coreKit.syncManager.start()
                coreKit.storage.prepare()

                // Listeners are added only once, compared by hash code
                val loginListenerOwner = coreKit.preferences
                val loginListener = CoreKitLoginListener(coreKit)
                // Listeners whose hash codes match are treated as duplicates, so at most one
                // listener per hash code is added.
                if (loginListenerOwner.loginListeners.none { it.hashCode() == loginListener.hashCode() }) {
                    loginListenerOwner.loginListeners.add(loginListener)
                }
                val settingListenerOwner = coreKit.preferences
                val settingListener = CoreKitSettingListener(coreKit)
                if (settingListenerOwner.settingListeners.none { it.hashCode() == settingListener.hashCode() }) {
                    settingListenerOwner.settingListeners.add(settingListener)
                }

                coreKit.apiService.errorHandler = CoreKitApiErrorHandler(coreKit)
                GlobalErrorHandler.handler = android.support.v4.media.u52a.އ

                // The engine's completion and error listeners point back to the manager that holds
                // the engine.
                val corePlaybackManager = coreKit.playbackManager
                val playbackEngine = PlaybackEngine()
                corePlaybackManager.engine = playbackEngine
                corePlaybackManager.queue = PlaybackQueue()
                playbackEngine.onCompletion = PlaybackCompletionListener(corePlaybackManager)
                playbackEngine.onError = PlaybackErrorListener(corePlaybackManager)

                val notificationCenter = coreKit.oneSignalCenter
                OneSignal.ޑ(notificationCenter.context)
                OneSignal.ނ = notificationCenter.OpenedHandler()
                OneSignal.ރ = notificationCenter.ForegroundHandler()
                if (OneSignal.ބ) {
                    OneSignal.ԯ()
                }
                OneSignal.ࡠ(true)
                // Pick the push app id for the current environment and locale
                val appId = when (notificationCenter.context.environment.ordinal) {
                    0 -> if (LocaleUtils.isChineseLocale(notificationCenter.context)) {
                        notificationCenter.constant.v405b58b696c014cb(notificationCenter.constant.context)
                    } else {
                        notificationCenter.constant.v0f46769ec04c356c(notificationCenter.constant.context)
                    }
                    1 -> if (LocaleUtils.isChineseLocale(notificationCenter.context)) {
                        notificationCenter.constant.v92085f8975d34e91(notificationCenter.constant.context)
                    } else {
                        notificationCenter.constant.vb7240df49401a5ae(notificationCenter.constant.context)
                    }
                    2 -> if (LocaleUtils.isChineseLocale(notificationCenter.context)) {
                        notificationCenter.constant.v93c991c15645f6ef(notificationCenter.constant.context)
                    } else {
                        notificationCenter.constant.vcaba3fbbf715c5a9(notificationCenter.constant.context)
                    }
                    3 -> if (LocaleUtils.isChineseLocale(notificationCenter.context)) {
                        notificationCenter.constant.v3b349062fc89e420(notificationCenter.constant.context)
                    } else {
                        notificationCenter.constant.v439b6bde0cc0c017(notificationCenter.constant.context)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The app id is set after the opened and foreground handlers are attached and
                // before register().
                OneSignal.ޣ(appId)
                notificationCenter.register()

                CoreDynamicLinkActivity.linkHandler = CoreKitDynamicLinkHandler(coreKit)

                // Push actions are routed to these handlers; they are attached during the same
                // one-time setup as push registration.
                val handlerCenter = coreKit.oneSignalCenter
                val urlHandler = CoreKitUrlHandler(coreKit)
                val pageHandler = CoreKitPageHandler(coreKit)
                val videoHandler = CoreKitVideoHandler(coreKit)
                val wordHandler = CoreKitWordHandler(coreKit)
                val dialogHandler = CoreKitDialogHandler(coreKit)
                val loginHandler = CoreKitLoginHandler(coreKit)
                handlerCenter.urlHandler = urlHandler
                handlerCenter.pageHandler = pageHandler
                handlerCenter.videoHandler = videoHandler
                handlerCenter.wordHandler = wordHandler
                handlerCenter.dialogHandler = dialogHandler
                handlerCenter.loginHandler = loginHandler

                val coreAnalytics = coreKit.analyticsManager
                // Every tracker is initialised before the user is set or cleared, so each one
                // receives the login state.
                coreAnalytics.localTracker.init()
                coreAnalytics.remoteTracker.init()
                coreAnalytics.deviceTracker.init()
                coreAnalytics.userTracker.init()
                coreAnalytics.configTracker.init()
                coreAnalytics.basicTracker.init()
                // A logged-in session tags analytics with the stored user id; otherwise any
                // previous user is cleared.
                if (coreAnalytics.preferences.isLoggedIn()) {
                    coreAnalytics.setUser(coreAnalytics.preferences.userId())
                } else {
                    coreAnalytics.clearUser()
                }

                val deviceStateMonitor = DeviceStateMonitor(coreKit.context)
                // The receiver is registered only while the monitor is not yet marked registered.
                if (!deviceStateMonitor.registered) {
                    deviceStateMonitor.registered = true
                    val filter = IntentFilter()
                    filter.addAction("android.intent.action.ACTION_POWER_CONNECTED")
                    filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
                    filter.addAction("android.intent.action.SCREEN_ON")
                    filter.addAction("android.intent.action.SCREEN_OFF")
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                    deviceStateMonitor.context.registerReceiver(deviceStateMonitor.receiver, filter)
                    // Events less than 500 ms apart collapse into the last one. For example,
                    // SCREEN_OFF followed 200 ms later by POWER_DISCONNECTED delivers only the
                    // second. Work runs in the background and results arrive on the main thread.
                    ReactiveStream.from(deviceStateMonitor.events)
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(StreamSchedulers.background)
                        .observeOn(UiScheduler.main())
                        .subscribe(DeviceStateSubscriber)
                }
            }
        }

        // Typeface.createFromAsset throws if the font asset is missing, which would stop startup
        // here.
        CoreIconTextView.iconTypeface = Typeface.createFromAsset(assets, "font/icon.ttf")
        // Each call returns a new option, so the result is reassigned; the placeholder is then
        // added on top of the fallback.
        ImageLoader.avatarOption = ImageLoader.avatarOption.fallback(R.drawable.icon_unknown_user)
        ImageLoader.avatarOption = ImageLoader.avatarOption.placeholder(R.drawable.image_place_holder_circle)
        // These URLs are registered as default avatars.
        ImageLoader.addDefaultAvatarUrl("https://cdn.example/assets/img/default-avatar")
        ImageLoader.addDefaultAvatarUrl("https://cdn.example/assets/img/pp_image2.jpg")
        ImageLoader.addDefaultAvatarUrl("https://cdn-test.example/assets/img/default-avatar2.jpg")

        CoreTransferMediatorActivity.Settings.loginActivity = LoginActivity::class.java
        CoreTransferMediatorActivity.Settings.SystemBars.lightStatusBar = false
        CoreTransferMediatorActivity.Settings.SystemBars.statusBarColor = -15062452
        CoreTransferMediatorActivity.Settings.SystemBars.lightNavigationBar = false
        CoreTransferMediatorActivity.Settings.SystemBars.navigationBarColor = -15393749
        CoreTransferMediatorActivity.Settings.Card.backgroundRes = R.drawable.background_gradient_card_6dp
        ProgressView.Colors.backgroundRes = R.drawable.background_gradient
        ProgressView.Colors.accentColor = ResourceCompat.getColor(this, R.color.colorVtAccentBlue)

        // These transfer handlers are registered on every onCreate, outside the one-time CoreKit
        // block.
        val transferUserManager = component.userManager()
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
        CoreTransferMediatorActivity.mainLaunchHandler = mainLaunchHandler
        CoreTransferMediatorActivity.urlOpener = urlOpener
        CoreTransferMediatorActivity.secondaryUrlOpener = secondaryUrlOpener
        CoreTransferMediatorActivity.titleHandler = titleIgnorer
        CoreTransferMediatorActivity.outsideBrowserOpener = outsideBrowserOpener
        CoreTransferMediatorActivity.appPageHandler = appPageIgnorer
        CoreTransferMediatorActivity.announcementLauncher = announcementLauncher
        CoreTransferMediatorActivity.confirmQuestionAction = confirmQuestionAction
        CoreTransferMediatorActivity.videoTimesDialogHandler = videoTimesDialogHandler

        CoreDynamicLinkActivity.appLinkHandler = UrlQueryIgnorer
        CoreInstallReferrerReceiver.referrerHandler = UrlQueryIgnorerSecondary

        // Throws if CoreKit was never created. isReady is set only after all handlers above are in
        // place.
        val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Lexora Core Kit before use it.")
        coreKit.syncManager.isReady = true
        // Error messages are registered last, once the language resources and CoreKit are
        // available.
        setupNetworkErrorMessages()
    }

    /**
     * Negative codes are client-side failures: -1 unknown, -2 no network, -3 parse error. Positive
     * codes are HTTP statuses. This is re-run on language change so the messages match the current
     * locale.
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

    override fun onTextsSaved(textIds: List<Int>, success: Boolean) {
        // Only a successful save shows a message; a failed save shows nothing.
        if (success) {
            val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Lexora Core Kit before use it.")
            coreKit.messenger.show(
                application,
                LocaleUtils.getLanguageResources().getString(R.string.common_text_saved_success),
                0
            )
        }
    }

    override fun onLanguageChanged() {
        // Clears the main cache with the default mode, then re-registers error messages so both
        // match the new language.
        applicationComponent.database().mainDao().clear(CleanupMode.DEFAULT)
        setupNetworkErrorMessages()
    }

    companion object {
        lateinit var application: DictionaryApplication
        lateinit var applicationComponent: AppComponent

        /**
         * Each branch smart-casts the object so the matching inject overload is chosen. BaseHolder
         * is tested first. Any other type throws.
         */
        fun inject(any: Any) {
            if (any is BaseHolder) {
                applicationComponent.inject(any)
            } else if (any is BaseFragment) {
                applicationComponent.inject(any)
            } else {
                // Objects that are not a holder, fragment or dialog fail here before the component
                // is touched.
                if (any !is BaseDialog) {
                    throw RuntimeException("inject not support")
                }
                applicationComponent.inject(any)
            }
        }
    }
}
