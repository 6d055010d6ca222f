package app.base

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.bus.BusRegistrar
import app.bus.RalreViaListener
import app.bus.ModeEvent as CoreUserLoginEvent
import app.notify.CoreKit
import app.core3.LocaleUtils
import com.midalia.core.base.CoreApplicationLifeCycleObserver

abstract class CoreApplication : MultiDexApplication(), RalreViaListener {

    var ready: Boolean = false

    /**
     * True once the Application has put the kit's handlers in place (it sets coreUserInfo.isReady).
     */
    val isAppReady: Boolean
        get() = CoreKit.getInstance().coreUserInfo.isReady

    /**
     * The products sharing this core, in the order their ordinals are sent; this app is DICT.
     */
    enum class Product { PRO, HERO, DICT, VCLASS }

    @JvmField
    val product: Product = Product.DICT

    /** The product as the sign-in options read it. */
    val flavor: Product
        get() = product

    /**
     * 0 production, 1 staging: a debuggable build talks to staging unless the constants' debug
     * mode sends it to production, as CoreConstant's URLs do.
     */
    val environment: Int
        get() = if (CoreKit.getInstance().coreConstant.debugMode || !LocaleUtils.isDebuggable(this)) 0 else 1


    final override fun attachBaseContext(base: Context?) {

        super.attachBaseContext(base)
        MultiDex.install(this)

    }

    override fun onCreate() {
        super.onCreate()
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        // ProcessLifecycleOwner reports app-wide foreground and background, not per-activity
        // changes, and the bus registration follows that same lifecycle.
        processLifecycleOwner.lifecycle.addObserver(CoreApplicationLifeCycleObserver(this))
        BusRegistrar.register(this, processLifecycleOwner)
    }



    override fun onStart2() {

    }

    final override fun onResume3() {
    }


    final override fun onStop3() {
    }


    final override fun onPause3() {

    }

    final override fun onModeChanged(coreUserLoginEvent: CoreUserLoginEvent) {

    }

    final override fun onEnabledChanged(initialized: Boolean) {
        // A false value does nothing; a true value syncs the search history and then binds
        // OneSignal, in that order.
        if (initialized) {
            CoreKit.getInstance().coreSearchHistoryCenter.syncHistory()
        }
        if (initialized) {
            CoreKit.getInstance().coreOneSignalCenter.bindOneSignal()
        }
    }

    final override fun onRefresh() {
    }

    final override fun onClose() {

    }

    /**
     * All six analytics trackers are reset together.
     */
    override fun onError() {
        val analyticsCenter = CoreKit.getInstance().coreAnalyticsCenter
        analyticsCenter.router.updateLanguage()
        analyticsCenter.trackerA.updateLanguage()
        analyticsCenter.trackerB.updateLanguage()
        analyticsCenter.trackerC.updateLanguage()
        analyticsCenter.trackerD.updateLanguage()
        analyticsCenter.trackerE.updateLanguage()
    }

    override fun onTextsUpdated(textIds: List<Int>, default: Boolean) {

    }


    /** Whether a Wi-Fi or cellular network is up (AppInfo.isNetworkAvailable). */
    fun isConnected() = app.core3.AppInfo.isNetworkAvailable()
}
