/*
 * Implements Tracker on the Flurry SDK. The API key depends on the product. Only registration and
 * select-content events are reported, both through AppHelper.logEvent. A registration sends a
 * "ga_event" with the fixed category "new_user_register", then an "analytics_event" with the same
 * data as labels. setUserId and clearUserId pass the id string through AppHelper. The other hooks
 * do nothing.
 */
package app.analytics2

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import app.base.CoreApplication
import app.error.ApiException
import app.prefs.UserSessionStore
import app.util2.AppHelper
import com.midalia.core.module.constants.CoreConstant
import com.flurry.android.FlurryAgent
import java.net.URLDecoder

@SuppressLint("MissingPermission")
internal class FlurryTracker(
    private val application: CoreApplication,
    private val coreConstant: CoreConstant,
    private val config: UserSessionStore
) : Tracker {

    override fun init() {
        // VCLASS gets an empty key, so init skips the SDK for that product.
        val apiKey = when (application.product) {
            CoreApplication.Product.PRO -> {
                coreConstant.vac0fb7cd774b98d4(coreConstant.context)
            }
            CoreApplication.Product.HERO -> {
                coreConstant.v979d0047fc4740bb(coreConstant.context)
            }
            CoreApplication.Product.DICT -> {
                coreConstant.vc9f91c789e2ddd06(coreConstant.context)
            }
            CoreApplication.Product.VCLASS -> ""
        }

        val context = application
        // The SDK is only set up when AppHelper reports support and a key exists; otherwise no
        // Flurry session is started.
        if (AppHelper.isSdkSupported() && !TextUtils.isEmpty(apiKey)) {
            // Location reporting stays off; logging is set to level 2 and a session continues
            // for 10 seconds in the background.
            FlurryAgent.Builder()
                .withLogEnabled(true)
                .withLogLevel(2)
                .withContinueSessionMillis(10000L)
                .build(context, apiKey)
        }
    }

    override fun setFacebookToken(fbToken: String) {
    }

    override fun refresh() {
    }

    override fun trackScreen(activity: Activity?, name: String?) {
    }

    override fun trackInstall(referrer: String?) {
    }

    override fun setUserId(userId: Int) {
        AppHelper.setUserId(userId.toString())
    }

    override fun clearUserId() {
        // Clearing sends an empty string, not null.
        AppHelper.setUserId("")
    }

    override fun trackLogin(source: String?) {
    }

    /**
     * If URL-decoding throws, for example on a malformed % escape, both events are sent again with
     * the raw referrer. The value is truncated and the label keeps the decimals: for 12.7 seconds,
     * ga_event gets value "12" and label4 gets "12.7".
     */
    override fun trackRegistration(seconds: Float, referrer: String) {
        try {
            val decodedReferrer = URLDecoder.decode(referrer, "UTF-8")
            logGaEvent(decodedReferrer, config.loginSource, seconds.toLong())
            trackSelectContent(
                "new_user_register", decodedReferrer,
                config.loginSource,
                seconds.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            logGaEvent(referrer, config.loginSource, seconds.toLong())
            trackSelectContent(
                "new_user_register", referrer, config.loginSource,
                seconds.toString()
            )
        }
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
        // Null labels are omitted, and every call is logged under the single name
        // "analytics_event".
        val params = HashMap<String, String>()
        label1?.let { params["label1"] = it }
        label2?.let { params["label2"] = it }
        label3?.let { params["label3"] = it }
        label4?.let { params["label4"] = it }
        label5?.let { params["label5"] = it }
        label6?.let { params["label6"] = it }
        label7?.let { params["label7"] = it }
        AppHelper.logEvent("analytics_event", params)
    }

    override fun updateLanguage() {
    }

    override fun trackReferrer(referrer: String) {
    }

    override fun trackPurchase(receipt: ApiException?) {
    }

    override fun flush() {
    }

    /**
     * Builds the "ga_event" map. The category is always "new_user_register", and null action,
     * label or value entries are left out.
     */
    fun logGaEvent(action: String?, label: String?, value: Long?) {
        val params = HashMap<String, String>()
        params["category"] = "new_user_register"
        action?.let { params["action"] = it }
        label?.let { params["label"] = it }
        value?.let { params["value"] = it.toString() }
        AppHelper.logEvent("ga_event", params)
    }
}
