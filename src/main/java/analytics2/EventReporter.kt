/*
 * Records analytics events for the app's Tracker callbacks. Each handled callback builds an event
 * record through createEvent, stamped with user, device, language, referrer and timing data, and
 * hands it to saveEvent. saveEvent stores the record as JSON in the local Realm store that init
 * creates, then asks the shared EventUploader for waiting events and starts an upload. flush and
 * refresh share the APP_START_TIME preference, so a stay duration is measured from the last flush.
 * init must run before any recording call.
 */
package analytics2

import android.app.Activity
import androidx.core.content.edit
import app.analytics2.ReferrerStore
import app.analytics2.Tracker
import app.base.CoreApplication
import app.core3.AppInfo
import app.core3.DateUtils
import app.core3.LocaleUtils
import app.error.ApiException
import app.history.AnalyticsEventStore
import app.prefs.UserSessionStore
import java.security.MessageDigest
import com.midalia.core.module.constants.CoreConstant
import com.midalia.core.mvvm.model.data.database.pool.CoreMidaLiaAnalyticExtraInfoEntity
import com.midalia.core.mvvm.model.data.pool.CoreMidaLiaAnalyticsEventData
import java.util.UUID

class EventReporter(
    private val application: CoreApplication,
    private val constant: CoreConstant,
    private val session: UserSessionStore,
    private val referrerStore: ReferrerStore,
    private val uploader: EventUploader
) : Tracker {
    /**
     * This is the prefix for every event type, for example "pro:screen:Home". The when is
     * exhaustive over Product, so a new product will not compile until it gets a branch here and
     * in createEvent.
     */
    private val appFlavor: String = when (application.product) {
        CoreApplication.Product.PRO -> "pro"
        CoreApplication.Product.HERO -> "hero"
        CoreApplication.Product.DICT -> "dict"
        CoreApplication.Product.VCLASS -> "vclass"
    }

    /**
     * Only init sets this field, so a recording call made before init throws
     * UninitializedPropertyAccessException when saveEvent reads it.
     */
    private lateinit var midaLiaAnalyticsLocalDataSource: AnalyticsEventStore

    override fun init() {
        midaLiaAnalyticsLocalDataSource = AnalyticsEventStore()
    }

    override fun flush() {
        // commit = true writes the start time synchronously, so a refresh that follows at once
        // reads the new value.
        referrerStore.prefs.edit(commit = true) {
            putLong(ReferrerStore.APP_START_TIME, System.currentTimeMillis())
        }
    }

    override fun setUserId(userId: Int) {
        // A null or empty loginSource adds nothing. Otherwise the source follows a colon, so
        // product "pro" with source "email" gives "pro:login:email".
        val type = session.loginSource?.let {
            if (it.isEmpty()) "" else ":$it"
        } ?: ""
        saveEvent(createEvent("$appFlavor:login$type"))
    }

    override fun clearUserId() {
    }

    override fun setFacebookToken(fbToken: String) {
        // Logs a bugReport event flagged for Slack that carries only the SHA-256 hex digest of the
        // token, not the token itself.
        saveEvent(createEvent("$appFlavor:bugReport").apply {
            setObject1Type("bugFrom")
            setObject2Type("bugType")
            setObject3Type("token")

            setObject1Value("login")
            setObject2Value("facebook")
            setObject3Value(tokenDigest(fbToken))
            setSlackTo("TRUE")
        })
    }

    override fun trackLogin(fbToken: String?) {
        saveEvent(createEvent("$appFlavor:bugReport").apply {
            setObject1Type("bugFrom")
            setObject2Type("bugType")
            setObject3Type("token")

            setObject1Value("login")
            setObject2Value("google")
            setObject3Value(tokenDigest(fbToken))
            setSlackTo("TRUE")
        })
    }

    override fun trackScreen(ref: Activity?, screen: String?) {
        // A null screen is written as the text "null", giving for example "hero:screen:null".
        saveEvent(createEvent("$appFlavor:screen:$screen"))
    }

    override fun refresh() {
        // Seconds since the time stored by flush, cut down by integer division. A start of
        // 1,000,000 ms and a current time of 1,065,500 ms give 65. If flush never ran, the default
        // 0 makes this the number of seconds since the epoch.
        val elapsed = (System.currentTimeMillis() - referrerStore.prefs.getLong(ReferrerStore.APP_START_TIME, 0)) / 1000
        saveEvent(createEvent("$appFlavor:stay").apply {
            setObject1Type("duration")
            setObject2Type("startTime")

            setObject1Value(elapsed.toString())
            setObject2Value(DateUtils.formatTimestamp(referrerStore.prefs.getLong(ReferrerStore.APP_START_TIME, 0)))
        })
    }

    override fun trackSelectContent(
        contentType: String?,
        contentId: String?,
        view: String?,
        language: String?,
        isTrial: String?,
        joinClassCode: String?,
        joinVclassIsPending: String?
    ) {
    }

    override fun trackRegistration(playTime: Float, method: String) {
        saveEvent(createEvent("${appFlavor}:register"))
    }

    override fun trackPurchase(apiException: ApiException?) {
        // A null exception records nothing. Otherwise the errorInfo fields become the four object
        // values, and each value is null when errorInfo is null.
        if (apiException == null) return
        saveEvent(createEvent("${appFlavor}:apiError").apply {
            setObject1Type("endPoint")
            setObject2Type("parameters")
            setObject3Type("errorCode")
            setObject4Type("errorMessage")

            setObject1Value(apiException.errorInfo?.url)
            setObject2Value(apiException.errorInfo?.payload)
            setObject3Value(apiException.errorInfo?.code?.toString())
            setObject4Value(apiException.errorInfo?.title)
            setSlackTo("TRUE")
        })
    }

    override fun updateLanguage() {
    }

    override fun trackInstall(source: String?) {
        saveEvent(createEvent("${appFlavor}:install"))
    }

    override fun trackReferrer(campaign: String) {
    }

    /**
     * A null token gives null. Otherwise each of the 32 digest bytes becomes two lowercase hex
     * digits, so the result is a 64-character string.
     */
    private fun tokenDigest(token: String?): String? = token?.let {
        MessageDigest.getInstance("SHA-256")
            .digest(it.toByteArray(Charsets.UTF_8))
            .joinToString("") { b -> "%02x".format(b) }
    }

    private fun createEvent(eventType: String): CoreMidaLiaAnalyticsEventData {
        // Each event gets a fresh random id. saveEvent uses it as the storage key, and
        // EventUploader uses it to find the stored entries again.
        val insertId = UUID.randomUUID().toString()
        val userId = session.userId.toString()
        // The host part of distinctId depends on the product. VCLASS uses an empty host, so device
        // "abc" and user 42 give "abc@@42".
        val host = when (application.product) {
            CoreApplication.Product.DICT -> constant.webViewUrl
            CoreApplication.Product.PRO -> constant.privacyUrl
            CoreApplication.Product.HERO -> constant.vb184f35672e42d62(constant.context)
            CoreApplication.Product.VCLASS -> ""
        }
        val uuid = AppInfo.ANDROID_ID
        // Combined key of device id, product host and user id
        val distinctId = "$uuid@$host@${session.userId}"

        val language = session.getLanguage2()

        val language2 = session.getLanguage2()

        val time = DateUtils.currentTimestamp()

        val source = referrerStore.source

        // Each *_AT preference is read as a nullable string and passed on unchanged, so an unset
        // key yields null in the event.
        val cacheSourceTime = referrerStore.prefs.getString(ReferrerStore.UTM_SOURCE_AT, null)

        val medium = referrerStore.medium

        val cacheMediumTime = referrerStore.prefs.getString(ReferrerStore.UTM_MEDIUM_AT, null)

        val campaign = referrerStore.campaign

        val cacheCampaignTime = referrerStore.prefs.getString(ReferrerStore.UTM_CAMPAIGN_AT, null)

        val term = referrerStore.term

        val cacheTermTime = referrerStore.prefs.getString(ReferrerStore.UTM_TERM_AT, null)

        val content = referrerStore.content

        val cacheContentTime = referrerStore.prefs.getString(ReferrerStore.UTM_CONTENT_AT, null)

        val cacheEvent = referrerStore.prefs.getString(ReferrerStore.VT_EVENT, null)

        val eventTime = referrerStore.prefs.getString(ReferrerStore.VT_EVENT_AT, null)

        val context = application

        val version = LocaleUtils.getVersionName(context)

        return CoreMidaLiaAnalyticsEventData(
            insertId,
            eventType,
            userId = userId,
            distinctId = distinctId,
            UUID_key = uuid,
            client_device = "Android",
            language = language,
            systemLanguage = language2,
            timeString = time,
            referrer = source,
            cacheReferrerTime = cacheSourceTime,
            UTM_Medium = medium,
            cacheUTMMediumTime = cacheMediumTime,
            UTM_Campaign = campaign,
            cacheUTMCampaignTime = cacheCampaignTime,
            UTM_Term = term,
            cacheUTMTermTime = cacheTermTime,
            UTM_Content = content,
            cacheUTMContentTime = cacheContentTime,
            cacheEventType = cacheEvent,
            cacheEventTimeString = eventTime,
            appVersion = version
        )
    }

    private fun saveEvent(event: CoreMidaLiaAnalyticsEventData) {
        val db = midaLiaAnalyticsLocalDataSource

        val json = AppInfo.toJsonOrNull(event)
        val extraInfo = CoreMidaLiaAnalyticExtraInfoEntity(
            key = event.insertId.toString(),
            value = json
        )

        // A Realm instance is opened for this one write and closed right after it. insertOrUpdate
        // keeps a single entry per insertId.
        val realm = db.database.poolRealm
        realm.executeTransaction { r -> r.insertOrUpdate(extraInfo) }
        realm.close()

        // Send any events still waiting, one upload at a time
        synchronized(uploader) {
            // The lock is on the shared uploader, so concurrent saveEvent calls fetch waiting
            // events and start requests one after another. The network call itself runs on the io
            // scheduler after uploadEvents returns and the lock is released.
            val waitingEvents = uploader.localDataSource.getWaitingEvents()
            if (waitingEvents.isNotEmpty()) {
                uploader.uploadEvents(waitingEvents)
            }
        }
    }
}
