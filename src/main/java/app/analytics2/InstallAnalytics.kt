/*
 * Fans analytics calls out to one ExtendedTracker and five Tracker instances, always in the same
 * order: router first, then B, C, D and E, with trackerA last. It keeps install-related state in a
 * SharedPreferences store whose name and keys are passed through CacheKeys.md5. Construction first
 * moves values from the older "vData" store into this one. Install reporting is one-shot: a stored
 * flag blocks repeat calls, and the referrer and install time are written before the trackers read
 * the referrer back from the store. The referrer is also handed to the ReferrerStore before any
 * tracker is called.
 */
package app.analytics2

import android.app.Activity
import android.content.SharedPreferences
import app.base.CoreApplication
import app.core3.CacheKeys
import app.core3.e
import app.error.ApiException
import app.prefs.UserSessionStore

class InstallAnalytics(application: CoreApplication,
                                val languages: UserSessionStore,
                                private val installEventSender: ReferrerStore,
                                @JvmField val router: ExtendedTracker,
                                @JvmField val trackerA: Tracker,
                                @JvmField val trackerB: Tracker,
                                @JvmField val trackerC: Tracker,
                                @JvmField val trackerD: Tracker,
                                @JvmField val trackerE: Tracker) : AnalyticsSink {
    /**
     * Declared before the init block, so it is already set when the migration writes through
     * this.prefs.
     */
    @JvmField
    val prefs: SharedPreferences = application.getSharedPreferences(CacheKeys.md5("analytics_center"), 0)

    init {
        // Move values kept in the older "vData" preferences into the current store
        val prefs = application.getSharedPreferences("vData", 0)
        // The local prefs shadows the field here: bare prefs means the old vData store, and
        // this.prefs means the new one. Each key is copied first and removed from the old store
        // only afterwards. A crash in between leaves the old value in place, and it is copied
        // again on the next construction. A key absent from vData leaves the new store untouched.
        if (prefs!!.contains(CacheKeys.md5("app_install_referrer"))) {
            val meta = prefs.getString(CacheKeys.md5("app_install_referrer"), null)
            // If the old value is null, putString with null removes the key from the new store
            // rather than storing null.
            saveInstallReferrer(meta)
            val editor = prefs.edit()!!
            editor.remove(CacheKeys.md5("app_install_referrer"))
            editor.commit()
        }
        if (prefs.contains(CacheKeys.md5("app_install_facebook_app_link_referrer"))) {
            val meta = prefs.getString(CacheKeys.md5("app_install_facebook_app_link_referrer"), null)
            var editor = this.prefs.edit()!!
            editor.putString(installFacebookLinkReferrerKey, meta)
            editor.commit()
            val editor1 = prefs.edit()!!
            editor1.remove(CacheKeys.md5("app_install_facebook_app_link_referrer"))
            editor1.commit()
        }
        if (prefs.contains(CacheKeys.md5("app_install_date"))) {
            val meta = prefs.getLong(CacheKeys.md5("app_install_date"), 0)
            var editor = this.prefs.edit()!!
            editor.putLong(installDateKey, meta)
            editor.commit()
            val editor1 = prefs.edit()!!
            editor1.remove(CacheKeys.md5("app_install_date"))
            editor1.commit()
        }
        if (prefs.contains(CacheKeys.md5("app_new_user_register_event_has_sent"))) {
            val meta = prefs.getBoolean(CacheKeys.md5("app_new_user_register_event_has_sent"), false)
            // Goes through saveNewUserSent, which commits into the new store, just as
            // saveInstallReferrer does above.
            saveNewUserSent(meta)
            val editor = prefs.edit()!!
            editor.remove(CacheKeys.md5("app_new_user_register_event_has_sent"))
            editor.commit()
        }
        if (prefs.contains(CacheKeys.md5("app_install_event_has_sent"))) {
            val meta = prefs.getBoolean(CacheKeys.md5("app_install_event_has_sent"), false)
            var editor = this.prefs.edit()!!
            editor.putBoolean(installEventSentKey, meta)
            editor.commit()
            val editor1 = prefs.edit()!!
            editor1.remove(CacheKeys.md5("app_install_event_has_sent"))
            editor1.commit()
        }
    }

    fun broadcastUser(error: ApiException?) {
        // Does nothing for a null error. Otherwise every tracker's trackPurchase receives the same
        // error.
        if (error == null) return
        router.trackPurchase(error)
        trackerB.trackPurchase(error)
        trackerC.trackPurchase(error)
        trackerD.trackPurchase(error)
        trackerE.trackPurchase(error)
        trackerA.trackPurchase(error)
    }

    /** A failed Facebook sign-in's token, reported to every tracker. */
    fun removeToken(fbToken: String) = broadcastFacebookToken(fbToken)

    /** A failed Google sign-in's token, reported to every tracker. */
    fun clearDataStore(token: String?) {
        router.trackLogin(token)
        trackerB.trackLogin(token)
        trackerC.trackLogin(token)
        trackerD.trackLogin(token)
        trackerE.trackLogin(token)
        trackerA.trackLogin(token)
    }

    fun broadcastFacebookToken(fbToken: String) {
        router.setFacebookToken(fbToken)
        trackerB.setFacebookToken(fbToken)
        trackerC.setFacebookToken(fbToken)
        trackerD.setFacebookToken(fbToken)
        trackerE.setFacebookToken(fbToken)
        trackerA.setFacebookToken(fbToken)
    }

    fun onInstall(meta: String?) {
        // The flag is committed before any tracker is called. A later call therefore returns here
        // without reporting again, even if a tracker threw during the first call.
        if (prefs.getBoolean(installEventSentKey, false)) return
        var editor = prefs.edit()!!
        editor.putBoolean(installEventSentKey, true)
        editor.commit()

        // A null meta keeps whatever referrer is already stored, such as one migrated from vData
        // or saved earlier by onReferrer.
        if (meta != null) saveInstallReferrer(meta)

        // Stored as epoch milliseconds under installDateKey.
        val calendar = System.currentTimeMillis()
        editor = prefs.edit()!!
        editor.putLong(installDateKey, calendar)
        editor.commit()

        // installReferrer is read back from prefs after the save. With meta "a=b" every tracker
        // gets "a=b"; with meta null they get the earlier saved value, or null if there is none.
        installEventSender.saveReferrer(installReferrer)

        router.trackInstall(installReferrer)
        trackerB.trackInstall(installReferrer)
        trackerC.trackInstall(installReferrer)
        trackerD.trackInstall(installReferrer)
        trackerE.trackInstall(installReferrer)
        trackerA.trackInstall(installReferrer)
    }

    /**
     * Unlike onInstall, this has no once-only guard: each call overwrites the saved referrer and
     * reports again.
     */
    fun onReferrer(meta: String) {
        saveInstallReferrer(meta)
        installEventSender.saveReferrer(meta)
        router.trackReferrer(meta)
        trackerB.trackReferrer(meta)
        trackerC.trackReferrer(meta)
        trackerD.trackReferrer(meta)
        trackerE.trackReferrer(meta)
        trackerA.trackReferrer(meta)
    }

    fun onLevelChanged(level: Int) {
        // Each tracker receives level as its user id.
        router.setUserId(level)
        trackerB.setUserId(level)
        trackerC.setUserId(level)
        trackerD.setUserId(level)
        trackerE.setUserId(level)
        trackerA.setUserId(level)
    }

    fun onLogout() {
        // Resets the new-user flag to false before the ids are cleared, so the flag reads as
        // unsent for the next account.
        saveNewUserSent(false)
        router.clearUserId()
        trackerB.clearUserId()
        trackerC.clearUserId()
        trackerD.clearUserId()
        trackerE.clearUserId()
        trackerA.clearUserId()
    }

    fun trackLabeledEvent(label1: String?, label2: String?, label3: String?, label4: String?, label5: String?, label6: String?, label7: String?) {
        // The logged lines hold only the padded label names, not the label values. %14s
        // right-aligns each to 14 characters, so "label1 : " (9 characters) gets 5 leading spaces.
        e(String.format("%14s", "label1 : "))
        e(String.format("%14s", "label2 : "))
        e(String.format("%14s", "label3 : "))
        e(String.format("%14s", "label4 : "))
        e(String.format("%14s", "label5 : "))
        e(String.format("%14s", "label6 : "))
        e(String.format("%14s", "label7 : "))
        router.trackSelectContent(label1, label2, label3, label4, label5, label6, label7)
        trackerB.trackSelectContent(label1, label2, label3, label4, label5, label6, label7)
        trackerC.trackSelectContent(label1, label2, label3, label4, label5, label6, label7)
        trackerD.trackSelectContent(label1, label2, label3, label4, label5, label6, label7)
        trackerE.trackSelectContent(label1, label2, label3, label4, label5, label6, label7)
        trackerA.trackSelectContent(label1, label2, label3, label4, label5, label6, label7)
    }

    /** The last deferred link the dynamic-link screen opened with. */
    var link: String? = null

    /** Tracks an opened link as a deep-link screen with no activity. */
    fun trackLink(path: String) = onDeepLink(null, path)

    fun onDeepLink(activity: Activity?, path: String) {
        // activity may be null, as trackLink passes it. Each tracker's trackScreen receives it
        // unchanged along with path.
        router.trackScreen(activity, path)
        trackerB.trackScreen(activity, path)
        trackerC.trackScreen(activity, path)
        trackerD.trackScreen(activity, path)
        trackerE.trackScreen(activity, path)
        trackerA.trackScreen(activity, path)
    }

    private fun saveInstallReferrer(meta: String?) {
        val editor = prefs.edit()!!
        editor.putString(installReferrerKey, meta)
        editor.commit()
    }

    fun saveNewUserSent(meta: Boolean) {
        // Commits immediately. onLogout resets the flag to false, and the migration copies the old
        // vData value through it.
        val editor = prefs.edit()!!
        editor.putBoolean(newUserRegisterEventSentKey, meta)
        editor.commit()
    }

    /**
     * Read from prefs on every access, so it always reflects the latest saveInstallReferrer.
     */
    val installReferrer: String?
        get() = prefs.getString(installReferrerKey, null)

    companion object {

        // These keys hash the plain names, so they differ from the vData keys the migration reads,
        // which hash the app_-prefixed names.
        private val installReferrerKey = CacheKeys.md5("install_referrer")
        private val installFacebookLinkReferrerKey = CacheKeys.md5("install_facebook_link_referrer")
        @JvmField
        val installDateKey = CacheKeys.md5("install_date")
        @JvmField val newUserRegisterEventSentKey = CacheKeys.md5("new_user_register_event_has_sent")
        private val installEventSentKey = CacheKeys.md5("install_event_has_sent")
    }
}
