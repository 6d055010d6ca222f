/*
 * Follows the app's lifecycle. On stop it marks the owner not ready and calls refresh on the
 * analytics router and five trackers. On resume it marks the owner ready and calls flush on the
 * same six. Both handlers need CoreKit.instance to be set first.
 */
package com.midalia.core.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.base.CoreApplication
import app.notify.CoreKit

class CoreApplicationLifeCycleObserver(
    @JvmField val owner: CoreApplication,
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppGoIntoBackground() {
        owner.ready = false
        val coreKit = CoreKit.instance
            ?: throw RuntimeException("initialize Acme Core Kit before use it.")
        val analyticsCenter = coreKit.coreAnalyticsCenter
        analyticsCenter.router.refresh()
        analyticsCenter.trackerA.refresh()
        analyticsCenter.trackerB.refresh()
        analyticsCenter.trackerC.refresh()
        analyticsCenter.trackerD.refresh()
        analyticsCenter.trackerE.refresh()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppGoIntoForeground() {
        owner.ready = true
        val coreKit = CoreKit.instance
            ?: throw RuntimeException("initialize Acme Core Kit before use it.")
        val analyticsCenter = coreKit.coreAnalyticsCenter
        analyticsCenter.router.flush()
        analyticsCenter.trackerA.flush()
        analyticsCenter.trackerB.flush()
        analyticsCenter.trackerC.flush()
        analyticsCenter.trackerD.flush()
        analyticsCenter.trackerE.flush()
    }
}
