/*
 * Implements Tracker on Facebook App Events. Only four methods do any work: init, setUserId,
 * clearUserId and trackRegistration. init activates the app. The user-id methods store the id
 * asynchronously through AnalyticsUserIdStore and never touch the logger. trackRegistration logs
 * the completed-registration event with its duration. Both import aliases name AppEventsLogger.
 */
package app.analytics2

import android.app.Activity
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger as AnalyticsInitializer
import com.facebook.appevents.AppEventsLogger as AnalyticsLogger
import analytics.AnalyticsUserIdStore
import app.base.CoreApplication
import app.error.ApiException

internal class FacebookTracker(private val application: CoreApplication) : Tracker {
    /**
     * The logger is built on first use, so it is only created when trackRegistration runs.
     */
    private val loggerLazy = lazy { AnalyticsLogger.newLogger(application) }
    private val logger: AnalyticsLogger
        get() = loggerLazy.value

    override fun init() {
        AnalyticsInitializer.activateApp(application, null)
    }

    override fun setFacebookToken(fbToken: String) {
    }

    override fun refresh() {
    }

    override fun trackReferrer(referrer: String) {
    }

    override fun updateLanguage() {
    }

    override fun trackScreen(activity: Activity?, name: String?) {
    }

    override fun trackInstall(channel: String?) {
    }

    override fun setUserId(userId: Int) {
        AnalyticsUserIdStore.saveUserIdAsync(userId.toString())
    }

    override fun clearUserId() {
        // Saving null clears the stored id.
        AnalyticsUserIdStore.saveUserIdAsync(null)
    }

    override fun trackLogin(source: String?) {
    }

    override fun trackRegistration(seconds: Float, referrer: String) {
        val params = Bundle()
        // Only the duration is sent; the referrer argument is ignored.
        params.putFloat("duration", seconds)
        logger.logEvent(
            "fb_mobile_complete_registration",
            params
        )
    }

    override fun trackSelectContent(
        label1: String?,
        label2: String?,
        label3: String?,
        label4: String?,
        label5: String?,
        label6: String?,
        label7: String?
    ) {
    }

    override fun trackPurchase(receipt: ApiException?) {
    }

    override fun flush() {
    }
}
