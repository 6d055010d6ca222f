package app.base

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.bus.BusRegistrar
import app.bus.RalreViaListener
import app.bus.ModeEvent as CoreUserLoginEvent
import app.notify.CoreKit
import app.product.StreamType

abstract class CoreApplication : MultiDexApplication(), RalreViaListener {

    private var ready: Boolean = false

    val product: Int

    init {
        StreamType.checkMode(3, "product")
        // product is always 3, after the mode check has run with that value.
        product = 3
    }


    final override fun attachBaseContext(base: Context?) {

        super.attachBaseContext(base)
        MultiDex.install(this)

    }

    override fun onCreate() {
        super.onCreate()
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        // ProcessLifecycleOwner reports app-wide foreground and background, not per-activity
        // changes, and the bus registration follows that same lifecycle.
        processLifecycleOwner.lifecycle.addObserver(LifeCycleObserver(this))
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
        // A false value does nothing; a true value schedules tasks and then sets up OneSignal, in
        // that order.
        if (initialized) {
            CoreKit.getInstance().getTaskScheduler().schedule()
        }
        if (initialized) {
            CoreKit.getInstance().coreOneSignalCenter.setup()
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
        analyticsCenter.eventTracker.reset()
        analyticsCenter.screenTracker.reset()
        analyticsCenter.userTracker.reset()
        analyticsCenter.sessionTracker.reset()
        analyticsCenter.purchaseTracker.reset()
        analyticsCenter.installTracker.reset()
    }

    override fun onTextsUpdated(textIds: List<Int>, default: Boolean) {

    }

}
