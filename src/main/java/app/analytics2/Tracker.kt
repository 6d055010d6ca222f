/*
 * Defines the methods each analytics backend implements, covering lifecycle, user identity,
 * screens and events. track is a default alias for trackRegistration.
 */
package app.analytics2

import android.app.Activity
import app.error.ApiException

interface Tracker {

    fun init()

    fun trackScreen(activity: Activity?, name: String?)

    fun trackInstall(referrer: String?)

    fun flush()

    fun setUserId(userId: Int)

    fun setFacebookToken(fbToken: String)

    fun clearUserId()

    fun trackLogin(source: String?)

    fun updateLanguage()

    fun refresh()

    /**
     * The referrer is non-null but may be empty.
     */
    fun trackRegistration(seconds: Float, referrer: String)

    /** trackRegistration under the name the login observer calls. */
    fun track(seconds: Float, referrer: String) = trackRegistration(seconds, referrer)

    /**
     * Every label defaults to null; the Firebase and Flurry implementations leave null labels out
     * of the event.
     */
    fun trackSelectContent(
        label1: String? = null,
        label2: String? = null,
        label3: String? = null,
        label4: String? = null,
        label5: String? = null,
        label6: String? = null,
        label7: String? = null
    )

    fun trackReferrer(referrer: String)

    fun trackPurchase(receipt: ApiException?)
}
