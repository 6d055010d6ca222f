/*
 * Connects the Adjust SDK for the products that have an app token and reports two fixed events for
 * each of them. init picks the token from the product, starts Adjust in sandbox or production mode
 * and registers a lifecycle listener that forwards activity resume and pause to Adjust. Products
 * whose token is null skip all of that setup. trackRegistration and trackInstall send a
 * per-product event token, and every other Tracker call is accepted and ignored.
 */
package app.analytics2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.base.CoreApplication
import app.core3.LocaleUtils
import app.error.ApiException
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.midalia.core.module.constants.CoreConstant

class AdjustAnalytics(private val application: CoreApplication,
                      private val constant: CoreConstant) : Tracker {

    override fun init() {

        // HERO and VCLASS map to null, so Adjust is never configured and no lifecycle callbacks
        // are registered for them.
        val ADJUST_TOKEN = when (application.product) {
            CoreApplication.Product.PRO -> constant.ved0b59733e715171(constant.context)
            CoreApplication.Product.HERO -> null
            CoreApplication.Product.DICT -> constant.v748c732ddeb02e5c(constant.context)
            CoreApplication.Product.VCLASS -> null
        }

        if (ADJUST_TOKEN != null) {
            // Debuggable builds report to Adjust's sandbox environment and release builds report
            // to production.
            val ADJUST_ENV = if (LocaleUtils.isDebuggable(application)) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
            val config = AdjustConfig(application, ADJUST_TOKEN, ADJUST_ENV)
            config.setLogLevel(LogLevel.SUPRESS)
            Adjust.onCreate(config)
            // Registered only after Adjust.onCreate, so resume and pause are forwarded only once a
            // config exists. Without these callbacks Adjust gets no session start or end signals
            // from activities.
            application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
        }
    }

    /**
     * amount and currency are not sent. Only PRO and DICT emit an event, each with its own fixed
     * token. HERO and VCLASS fall to the empty branch, which matches the products that init leaves
     * unconfigured.
     */
    override fun trackRegistration(amount: Float, currency: String) {
        when (application.product) {
            CoreApplication.Product.PRO ->
                Adjust.trackEvent(AdjustEvent("b0n6nr"))
            CoreApplication.Product.DICT ->
                Adjust.trackEvent(AdjustEvent("rd0vhi"))
            else -> {
            }
        }
    }

    /**
     * referrer is not passed on. As in trackRegistration, only PRO and DICT send an event.
     */
    override fun trackInstall(referrer: String?) {
        when (application.product) {
            CoreApplication.Product.PRO ->
                Adjust.trackEvent(AdjustEvent("u5w6p5"))
            CoreApplication.Product.DICT ->
                Adjust.trackEvent(AdjustEvent("e4rhty"))
            else -> {
            }
        }
    }

    override fun trackScreen(activity: Activity?, screen: String?) {
    }

    override fun setUserId(userId: Int) {
    }

    override fun clearUserId() {
    }

    override fun trackSelectContent(label1: String?, label2: String?, label3: String?, label4: String?, label5: String?, label6: String?, label7: String?) {
    }

    override fun setFacebookToken(fbToken: String) {
    }

    override fun trackLogin(tag: String?) {
    }

    override fun trackReferrer(referrer: String) {
    }

    override fun flush() {
    }

    override fun trackPurchase(error: ApiException?) {
    }

    override fun updateLanguage() {
    }

    override fun refresh() {
    }

    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        /**
         * Each activity resume and pause is paired with Adjust's onResume and onPause, which
         * Adjust uses to track foreground sessions.
         */
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }
}
