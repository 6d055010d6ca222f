/*
 * Persists the latest referrer and its campaign parameters in a private SharedPreferences file
 * named "analytics_parameter". saveReferrer stores the raw string, then parses it as a query. It
 * stores each recognized parameter separately, and the utm and vt_event values also get a
 * timestamp. The properties read these values back and return null for anything never saved. Every
 * preference key comes from CacheKeys.key.
 */
package app.analytics2

import android.content.Context
import android.content.SharedPreferences
import app.base.CoreApplication
import app.core3.AppInfo
import app.core3.CacheKeys
import app.core3.DateUtils

class ReferrerStore(application: CoreApplication) {

    val prefs: SharedPreferences = application.getSharedPreferences("analytics_parameter", Context.MODE_PRIVATE)

    fun saveReferrer(referrer: String?) {
        // Null or empty input leaves every stored value untouched.
        if (referrer.isNullOrEmpty()) return

        AppInfo.getClassName(this)
        // Each value uses its own edit and synchronous commit, so earlier writes stay saved even
        // if a later step fails. Nothing is cleared first: a new referrer that lacks utm_source
        // keeps the utm_source saved from an earlier one.
        prefs.edit().putString(REFERRER, referrer).commit()

        val params = CacheKeys.parseQuery(referrer)

        params["gclid"]?.let {
            prefs.edit().putString(GCLID, it).commit()
            AppInfo.getClassName(this)
        }

        params["utm_source"]?.let {
            prefs.edit().putString(UTM_SOURCE, it).commit()
            prefs.edit().putString(UTM_SOURCE_AT, DateUtils.currentTimestamp()).commit()
            AppInfo.getClassName(this)
        }
        params["utm_medium"]?.let {
            prefs.edit().putString(UTM_MEDIUM, it).commit()
            prefs.edit().putString(UTM_MEDIUM_AT, DateUtils.currentTimestamp()).commit()
            AppInfo.getClassName(this)
        }
        params["utm_campaign"]?.let {
            prefs.edit().putString(UTM_CAMPAIGN, it).commit()
            prefs.edit().putString(UTM_CAMPAIGN_AT, DateUtils.currentTimestamp()).commit()
            AppInfo.getClassName(this)
        }
        params["utm_term"]?.let {
            prefs.edit().putString(UTM_TERM, it).commit()
            prefs.edit().putString(UTM_TERM_AT, DateUtils.currentTimestamp()).commit()
            AppInfo.getClassName(this)
        }
        params["utm_content"]?.let {
            prefs.edit().putString(UTM_CONTENT, it).commit()
            prefs.edit().putString(UTM_CONTENT_AT, DateUtils.currentTimestamp()).commit()
            AppInfo.getClassName(this)
        }
        params["vt_event"]?.let {
            prefs.edit().putString(VT_EVENT, it).commit()
            prefs.edit().putString(VT_EVENT_AT, DateUtils.currentTimestamp()).commit()
            AppInfo.getClassName(this)
        }
        params["fromUser"]?.let {
            prefs.edit().putString(FROM_USER, it).commit()
            AppInfo.getClassName(this)
        }
    }

    /**
     * Each getter reads its value on every access, with no caching.
     */
    val source: String?
        get() = prefs.getString(UTM_SOURCE, null)

    val medium: String?
        get() = prefs.getString(UTM_MEDIUM, null)

    val campaign: String?
        get() = prefs.getString(UTM_CAMPAIGN, null)

    val term: String?
        get() = prefs.getString(UTM_TERM, null)

    val content: String?
        get() = prefs.getString(UTM_CONTENT, null)

    val fromUser: String?
        get() = prefs.getString(FROM_USER, null)

    // The same values under the names the sign-up requests read.
    val utmSource get() = source
    val utmMedium get() = medium
    val utmCampaign get() = campaign
    val utmTerm get() = term
    val utmContent get() = content
    /**
     * The unparsed referrer string last saved.
     */
    val referrer: String?
        get() = prefs.getString(REFERRER, null)

    /**
     * Keys are built through CacheKeys.key, so the stored names are whatever that function
     * produces from these base names.
     */
    companion object {
        val APP_START_TIME = CacheKeys.key("app_start_time")
        val REFERRER = CacheKeys.key("referrer")
        val GCLID = CacheKeys.key("gclid")
        val UTM_SOURCE = CacheKeys.key("utm_source")
        val UTM_SOURCE_AT = CacheKeys.key("utm_source_at")
        val UTM_MEDIUM = CacheKeys.key("utm_medium")
        val UTM_MEDIUM_AT = CacheKeys.key("utm_medium_at")
        val UTM_CAMPAIGN = CacheKeys.key("utm_campaign")
        val UTM_CAMPAIGN_AT = CacheKeys.key("utm_campaign_at")
        val UTM_TERM = CacheKeys.key("utm_term")
        val UTM_TERM_AT = CacheKeys.key("utm_term_at")
        val UTM_CONTENT = CacheKeys.key("utm_content")
        val UTM_CONTENT_AT = CacheKeys.key("utm_content_at")
        val VT_EVENT = CacheKeys.key("vt_event")
        val VT_EVENT_AT = CacheKeys.key("vt_event_at")

        val FROM_USER = CacheKeys.key("fromUser")
    }
}
