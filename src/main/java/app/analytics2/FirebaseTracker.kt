/*
 * Implements ExtendedTracker on Firebase Analytics. init sets user properties that describe the
 * product, device and language. trackReferrer turns the referrer's campaign parameters into user
 * properties. Install and registration events go through logEvent, which returns without sending
 * in debuggable builds. trackSelectContent calls Firebase directly, with no such check. The
 * content-language property is set in init and set again by updateLanguage from the session store.
 */
package app.analytics2

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import app.base.CoreApplication
import app.core3.AppInfo
import app.core3.CacheKeys
import app.core3.DateUtils
import app.core3.LocaleUtils
import app.error.ApiException
import app.prefs.UserSessionStore
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

@SuppressLint("MissingPermission")
internal class FirebaseTracker(private val application: CoreApplication, private val config: UserSessionStore) : ExtendedTracker {
    /**
     * The FirebaseAnalytics instance is fetched only on first access.
     */
    private val analyticsLazy = lazy { FirebaseAnalytics.getInstance(application) }
    val analytics: FirebaseAnalytics
        get() = analyticsLazy.value

    override fun init() {
        analytics.setUserProperty(
            "amplitude_product_name",
            when (application.product) {
                // The when is used as an expression, so it must cover every Product value; adding
                // a new product fails to compile until it gets a name here.
                CoreApplication.Product.PRO -> "speakwell"
                CoreApplication.Product.HERO -> "hero"
                CoreApplication.Product.DICT -> "dictionary"
                CoreApplication.Product.VCLASS -> "liveclass"
            }
        )
        analytics.setUserProperty("product_version", LocaleUtils.getVersionName(application))
        analytics.setUserProperty("platform", "Android")
        analytics.setUserProperty("device_id", AppInfo.ANDROID_ID)
        analytics.setUserProperty("system_lang", Locale.getDefault().toLanguageTag())
        setContentLanguage()
    }

    override fun setFacebookToken(fbToken: String) {
    }

    override fun refresh() {
    }

    override fun trackScreen(activity: Activity?, name: String?) {
        AppInfo.getClassName(this)
        // Screen views are dropped in debuggable builds and when no activity is given.
        if (LocaleUtils.isDebuggable(application)) return
        if (activity == null) return

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, AppInfo.getClassName(activity))
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /**
     * The referrer is unescaped, then split into query pairs, and each non-null value becomes a
     * string parameter. Any exception along the way skips only those parameters.
     */
    override fun trackInstall(referrer: String?) {
        AppInfo.getClassName(this)
        val params = Bundle()
        try {
            if (referrer != null) {
                AppInfo.getClassName(this@FirebaseTracker)
                val decodedReferrer = CacheKeys.unescape(referrer)
                AppInfo.getClassName(this@FirebaseTracker)
                val referrerParams = CacheKeys.parseQuery(decodedReferrer)
                for (key in referrerParams.keys) {
                    if (referrerParams[key] != null) {
                        params.putString(key, referrerParams[key])
                    }
                }
            }
        } catch (e: Exception) {
            // the install event is still sent, without referrer parameters
        }
        logEvent("install_event", params)
    }

    override fun setUserId(userId: Int) {
        analytics.setUserId(userId.toString())
    }

    override fun clearUserId() {
        analytics.setUserId(null)
    }

    override fun trackLogin(source: String?) {
    }

    /**
     * Unlike trackInstall, the parsing here is not wrapped in a try, so an exception from unescape
     * or parseQuery propagates to the caller. An empty referrer skips the parsing but still adds
     * an empty "referrer" parameter.
     */
    override fun trackRegistration(seconds: Float, referrer: String) {
        val params = Bundle()
        if (referrer.length > 0) {
            val decodedReferrer = CacheKeys.unescape(referrer)
            val referrerParams = CacheKeys.parseQuery(decodedReferrer)
            for (key in referrerParams.keys) {
                if (referrerParams[key] != null) {
                    params.putString(key, referrerParams[key])
                }
            }
        }
        try {
            // These puts come after the parsed pairs, so they overwrite any "referrer", "source"
            // or "duration" key that came from the query. The decoded whole string is stored here;
            // for example, "a%3Db" is stored as "a=b".
            params.putString("referrer", URLDecoder.decode(referrer, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            // the referrer parameter is left out
        }
        params.putString("source", config.loginSource)
        params.putFloat("duration", seconds)
        logEvent("new_user_register", params)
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
        // A null label is left out of the bundle rather than sent as an empty value.
        val params = Bundle()
        label1?.let { params.putString("label1", it) }
        label2?.let { params.putString("label2", it) }
        label3?.let { params.putString("label3", it) }
        label4?.let { params.putString("label4", it) }
        label5?.let { params.putString("label5", it) }
        label6?.let { params.putString("label6", it) }
        label7?.let { params.putString("label7", it) }
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun updateLanguage() {
        setContentLanguage()
    }

    override fun trackReferrer(referrer: String) {
        // An empty referrer changes no properties, so values set earlier stay in place.
        if (referrer.isEmpty()) return
        analytics.setUserProperty("referrer", referrer)
        // referrer_domain is the authority part of the parsed URI and can be null.
        analytics.setUserProperty("referrer_domain", Uri.parse(referrer).authority)
        // The raw referrer is parsed here without the unescape step that trackInstall and
        // trackRegistration use.
        val params = CacheKeys.parseQuery(referrer)
        // Each campaign parameter that is present also gets a matching "_at" property holding the
        // current timestamp. gclid is the only one without a timestamp.
        if (params["utm_source"] != null) {
            analytics.setUserProperty("utm_source", params["utm_source"])
            analytics.setUserProperty("utm_source_at", DateUtils.currentTimestamp())
        }
        if (params["utm_medium"] != null) {
            analytics.setUserProperty("utm_medium", params["utm_medium"])
            analytics.setUserProperty("utm_medium_at", DateUtils.currentTimestamp())
        }
        if (params["utm_campaign"] != null) {
            analytics.setUserProperty("utm_campaign", params["utm_campaign"])
            analytics.setUserProperty("utm_campaign_at", DateUtils.currentTimestamp())
        }
        if (params["utm_content"] != null) {
            analytics.setUserProperty("utm_content", params["utm_content"])
            analytics.setUserProperty("utm_content_at", DateUtils.currentTimestamp())
        }
        if (params["utm_term"] != null) {
            analytics.setUserProperty("utm_term", params["utm_term"])
            analytics.setUserProperty("utm_term_at", DateUtils.currentTimestamp())
        }
        if (params["gclid"] != null) {
            analytics.setUserProperty("gclid", params["gclid"])
        }
    }

    override fun trackPurchase(receipt: ApiException?) {
    }

    override fun flush() {
    }

    /**
     * Shared sender for the install and registration events. Parameter values are flattened to
     * strings only to build text; the bundle itself goes to Firebase unchanged, and only in
     * non-debuggable builds.
     */
    fun logEvent(event: String, parameters: Bundle) {
        val props: MutableMap<String, String> = HashMap()
        for (key in parameters.keySet()) props[key] = "${parameters[key]}"
        AppInfo.getClassName(this)
        String.format(
            "send event:%s\nproperties:%s",
            event,
            AppInfo.getGson().toJson(props)
        )
        if (LocaleUtils.isDebuggable(application)) return
        analytics.logEvent(event, parameters)
    }

    fun setContentLanguage() {
        // Chinese content takes precedence over Japanese; anything else reports "en-US".
        val lang = if (config.isChineseContent()) "zh-TW" else if (config.isJapaneseContent()) "ja-JP" else "en-US"
        analytics.setUserProperty("content_lang", lang)
    }
}
