/*
 * Handles the install-referrer broadcast. When the intent carries a non-empty referrer, the
 * receiver normalizes it with CacheKeys, reports it to the core kit's analytics center and hands
 * the normalized URL and its query map to the static referrerListener. Errors in that step are
 * printed and logged, not rethrown; this includes a missing CoreKit instance. After that, if a
 * context is present, a ReferrerTask runs on the Facebook SDK executor.
 */
package com.midalia.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.FacebookSdk
import app.bus.TabSelectionHandler
import app.core3.AppInfo
import app.core3.CacheKeys
import app.notify.CoreKit
import t4.Constants
import t4.ReferrerTask
import o4.ViewConfig
import app.ui.UiUtils

open class CoreInstallReferrerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        // Any other action returns here, so no ReferrerTask is scheduled for it.
        if ("com.android.vending.INSTALL_REFERRER" != intent.action) {
            return
        }
        try {
            val coreKit = CoreKit.instance ?: throw RuntimeException("initialize MidaLia Core Kit before use it.")
            val analytics = coreKit.coreAnalyticsCenter
            val referrer = intent.getStringExtra("referrer")
            if (referrer != null && referrer.isNotEmpty()) {
                val url = CacheKeys.normalize(referrer)
                analytics.onReferrer(url)
                // onReferrer gets the normalized URL, while onInstall gets the raw extra.
                analytics.onInstall(referrer)
                referrerListener?.invoke(url, CacheKeys.query(url))
                AppInfo.logTag(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppInfo.logTag(this)
        }
        // Reached even when the referrer step threw, because the catch only logs.
        context?.let {
            val handler = TabSelectionHandler(this, 4)
            val kind = Constants.kind
            val code = ViewConfig.code
            val screen = UiUtils.currentScreen(it)
            val task = ReferrerTask(it.applicationContext, screen, handler)
            FacebookSdk.getExecutor().execute(task)
        }
    }

    companion object {
        /**
         * A static, nullable hook that is called only for a non-empty referrer.
         */
        @JvmField
        var referrerListener: ((url: String, query: HashMap<String, String>) -> Unit)? =
            null
    }

}
