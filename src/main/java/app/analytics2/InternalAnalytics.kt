/*
 * Sends user identity, referrer attribution, labeled events and language properties to Amplitude.
 * init selects a key by product and build type, initializes the shared Amplitude instance, turns
 * on foreground and session tracking, and only then sends the language properties. Every method
 * goes through Amplitude.getInstance(), so they all share that one default client. Install,
 * screen, login, Facebook token and purchase calls are ignored.
 */
package app.analytics2

import android.app.Activity
import android.net.Uri
import app.base.CoreApplication
import app.core3.CacheKeys
import app.core3.LocaleUtils
import app.core3.e
import app.error.ApiException
import app.prefs.UserSessionStore
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.midalia.core.module.constants.CoreConstant
import org.json.JSONException
import org.json.JSONObject

class InternalAnalytics(private val application: CoreApplication,
                        private val constant: CoreConstant,
                        private val languages: UserSessionStore) : Tracker {

    override fun init() {
        // For PRO, HERO and DICT, debuggable builds get a separate key from release builds. VCLASS
        // gets an empty key.
        val KEY_MIXPANEL = when (application.product) {
            CoreApplication.Product.PRO -> if (LocaleUtils.isDebuggable(application)) constant.v5756464697d19652(constant.context) else constant.vc5bbad5851490bfe(constant.context)
            CoreApplication.Product.HERO -> if (LocaleUtils.isDebuggable(application)) constant.v15fb1aa66e6bbe5c(constant.context) else constant.v7ef2700ef157a617(constant.context)
            CoreApplication.Product.DICT -> if (LocaleUtils.isDebuggable(application)) constant.vc468314bcadbedc8(constant.context) else constant.vc854bbd857e14189(constant.context)
            CoreApplication.Product.VCLASS -> ""
        }
        val client = Amplitude.getInstance()
        // Locked on the singleton, so initialize does not interleave with other code that
        // synchronizes on the same instance.
        synchronized(client) {
            client.initialize(application, KEY_MIXPANEL)
        }
        val callbackClient = Amplitude.getInstance()
        callbackClient.enableForegroundTracking(application)
        callbackClient.trackSessionEvents(true)
        Amplitude.getInstance().setLogLevel(3)
        // Runs after initialize, so the first identify call goes to a configured client.
        sendLanguageProperties()

    }

    override fun trackRegistration(amount: Float, currency: String) {
    }

    override fun trackInstall(referrer: String?) {
    }

    override fun trackScreen(activity: Activity?, screen: String?) {
    }

    override fun setUserId(userId: Int) {
        val client = Amplitude.getInstance()
        // A userId of 42 becomes the string "42". clearUserId passes null instead, which drops the
        // id.
        val id = userId.toString()
        client.setUserId(id)
    }

    override fun clearUserId() {
        val client = Amplitude.getInstance()
        client.setUserId(null)
    }

    override fun setFacebookToken(fbToken: String) {
    }

    override fun trackLogin(tag: String?) {
    }

    override fun trackSelectContent(label1: String?, label2: String?, label3: String?, label4: String?, label5: String?, label6: String?, label7: String?) {
        // All seven labels go into the properties of one event under the keys label1 to label7.
        // Every call logs the same event name, and only the properties differ.
        val params = JSONObject()
        params.put("label1", label1)
        params.put("label2", label2)
        params.put("label3", label3)
        params.put("label4", label4)
        params.put("label5", label5)
        params.put("label6", label6)
        params.put("label7", label7)
        val client = Amplitude.getInstance()
        client.logEvent("app_analytics_event", params)
    }

    override fun trackReferrer(referrer: String) {
        // An empty referrer sends nothing. Otherwise its query-style pairs become user properties,
        // and the full string is kept under referrer.
        if (referrer.isEmpty()) return
        val args = CacheKeys.parseQuery(referrer)
        val vt_event = args.get("vt_event")
        val utm_source = args.get("utm_source")
        val utm_medium = args.get("utm_medium")
        val utm_campaign = args.get("utm_campaign")
        val utm_term = args.get("utm_term")
        val utm_content = args.get("utm_content")
        try {
            val mixpanel = JSONObject()
            mixpanel.put("vt_event", vt_event)
            mixpanel.put("utm_source", utm_source)
            mixpanel.put("utm_medium", utm_medium)
            mixpanel.put("utm_campaign", utm_campaign)
            mixpanel.put("utm_term", utm_term)
            mixpanel.put("utm_content", utm_content)
            mixpanel.put("referrer", referrer)
            // A bare query string such as utm_source=x&utm_medium=y has no authority, so
            // referrer_domain is null. Only a referrer with a scheme and host yields a domain.
            val referrerUri = Uri.parse(referrer)
            mixpanel.put("referrer_domain", referrerUri.authority)
            e(mixpanel)
            Amplitude.getInstance().setUserProperties(mixpanel)
        } catch (ex: JSONException) {
            // A JSON failure is logged and dropped, so no user properties are set for that
            // referrer.
            e(ex)
        }

    }

    override fun flush() {
    }

    override fun updateLanguage() {
        // Re-sends prod_lang and content_lang using the session store's current values.
        sendLanguageProperties()
    }

    override fun refresh() {
    }

    private fun sendLanguageProperties() {
        // Both values come from UserSessionStore and are sent together in one identify call.
        val properties = Identify()
        properties.set("prod_lang", languages.getLanguage2())
        properties.set("content_lang", languages.languageTag)
        Amplitude.getInstance().identify(properties)
    }

    override fun trackPurchase(error: ApiException?) {

    }

}
