/*
 * Turns OneSignal push events into calls on app-supplied callbacks. bindOneSignal installs a
 * foreground-display handler, but only while the stored bind flag is false and a user is logged
 * in. NotificationOpenedHandler takes a tapped notification's additionalData and copies every
 * non-empty value into a string map. It then logs a click event and dispatches on the "type" key
 * to one of the nullable callback properties. A callback that the host has not assigned before a
 * notification is opened is skipped without any error.
 */
package com.midalia.core.module.notification

import android.annotation.SuppressLint
import android.content.Context
import app.analytics2.InstallAnalytics
import app.base.CoreApplication
import app.core3.AppInfo
import app.core3.CacheKeys
import app.prefs.UserSessionStore
import com.onesignal.OneSignal
import com.onesignal.OSMutableNotification
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import com.midalia.core.module.constants.CoreConstant
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
class CoreOneSignalCenter(
    private val application: CoreApplication,
    private val consentManager: UserSessionStore,
    private val analytics: InstallAnalytics,
    private val coreConstant: CoreConstant
) {
    /**
     * Private preferences file, named through CacheKeys.key, in which bindOneSignal looks up
     * bindFlagKey.
     */
    val notificationPrefs = application.getSharedPreferences(
        CacheKeys.key("midalia_notification_setting"), Context.MODE_PRIVATE
    )

    var onVideoClick: ((HashMap<String, String>, Int, Int?) -> Unit)? = null
    var onSpeakingClick: ((HashMap<String, String>, Int, String?) -> Unit)? = null
    var onTextClick: ((HashMap<String, String>, String) -> Unit)? = null
    /**
     * Arguments arrive in this order: data map, title, content, appPage, action text, dialogMode,
     * cover URL (the notification's bigPicture), image URL (the payload's "link" key), openInApp.
     */
    var onAnnouncementClick: ((HashMap<String, String>, String, String, String, String, Boolean, String?, String, Boolean) -> Unit)? =
        null
    var onLinkClick: ((HashMap<String, String>, String, Boolean) -> Unit)? = null
    var onPageNavigation: ((HashMap<String, String>, String) -> Unit)? = null

    companion object {
        @JvmField
        val bindFlagKey = CacheKeys.key("is_bind_onesignal")
    }

    fun bindOneSignal() {
        // Returns before touching OneSignal once the flag is true, so an existing handler is left
        // in place.
        if (notificationPrefs.getBoolean(bindFlagKey, false)) return
        if (!consentManager.isLoggedIn()) return
        OneSignal.setNotificationWillShowInForegroundHandler((OneSignal.OSNotificationWillShowInForegroundHandler {
            AppInfo.getClassName(this@CoreOneSignalCenter)
            val content: OSNotification? = it.notification
            // Completing with null keeps OneSignal from showing the notification; otherwise a
            // mutable copy is displayed unchanged.
            it.complete(if (content == null) null else OSMutableNotification(content))
        }))
    }

    inner class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {
        override fun remoteNotificationReceived(
            context: Context,
            notification: OSNotificationReceivedEvent
        ) {
            AppInfo.getClassName(context)
        }
    }

    inner class NotificationReceivedHandler : OneSignal.OSNotificationWillShowInForegroundHandler {
        override fun notificationWillShowInForeground(
            notification: OSNotificationReceivedEvent
        ) {
            AppInfo.getClassName(this@CoreOneSignalCenter)
            val content: OSNotification? = notification.notification
            notification.complete(if (content == null) null else OSMutableNotification(content))
        }
    }

    inner class NotificationOpenedHandler : OneSignal.OSNotificationOpenedHandler {
        override fun notificationOpened(result: OSNotificationOpenedResult?) {
            AppInfo.getClassName(this@CoreOneSignalCenter)
            val notification = result?.notification
            val additionalData: JSONObject? = notification?.additionalData
            val label: String? = notification?.title
            val link: String? = notification?.launchURL
            // 取得通知的附加資料
            if (additionalData != null) {
                val type = additionalData.optString("type")
                val id = additionalData.optInt("id")
                // optInt gives 0 for a missing or non-numeric id, and openInApp defaults to true
                // unless the payload sends false.
                val openInApp = additionalData.optBoolean("openInApp", true)

                // A missing type reads as "", so nothing is logged and no callback runs.
                if (type.isNullOrEmpty()) return

                val data = hashMapOf<String, String>()

                // 把所有資料都存下來
                additionalData.keys().forEach { k ->
                    val v = additionalData.optString(k)
                    if (v.isNullOrEmpty().not()) {
                        data[k] = v
                    }
                }

                // Any type not listed here falls through with no analytics event and no callback.
                when (type) {
                    "speaking" -> {
                        analytics.sendEvent("server_notification", label, "click")

                        // An empty date becomes null, so the callback never receives "".
                        var date = additionalData.optString("date").let {
                            if (it.isEmpty()) {
                                null
                            } else {
                                it
                            }
                        }

                        // A payload with no id (read as 0) and no date stops here, after the click
                        // event has already been sent.
                        if (id == 0 && date.isNullOrEmpty()) return

                        onSpeakingClick?.invoke(data, id, date)
                    }

                    "pageNavigation" -> {
                        analytics.sendEvent("server_notification", label, "click")
                        val appPage = additionalData.optString("appPage")
                        // Page navigation needs a non-empty appPage; the event is still logged
                        // when it is missing.
                        if (appPage.isNullOrEmpty()) return

                        onPageNavigation?.invoke(data, appPage)
                    }

                    "link" -> {
                        analytics.sendEvent("server_notification", label, "click")
                        // The URL comes from the notification's launchURL rather than from
                        // additionalData, so a null launchURL logs the click but calls nothing.
                        link?.let {
                            onLinkClick?.invoke(data, link, openInApp)
                        }
                    }

                    "text" -> {
                        analytics.sendEvent("server_notification", label, "click")
                        // A missing text key is passed on as "".
                        val text = additionalData.optString("text")
                        onTextClick?.invoke(data, text)
                    }

                    "video" -> {
                        analytics.sendEvent("server_notification", label, "click")
                        // A missing captionId reaches the callback as 0, not null.
                        val captionId = additionalData.optInt("captionId")
                        onVideoClick?.invoke(data, id, captionId)
                    }

                    "announcement" -> {
                        analytics.sendEvent("server_notification", label, "click")
                        val dialogMode = additionalData.optBoolean("dialogMode")
                        val appPage = additionalData.optString("appPage")
                        val imageUrl = additionalData.optString("link")
                        val title = additionalData.optString("title")
                        val content = additionalData.optString("content")
                        val button = additionalData.optString("actionText")
                        val coverUrl = notification?.bigPicture

                        onAnnouncementClick?.invoke(
                            data,
                            title,
                            content,
                            appPage,
                            button,
                            dialogMode,
                            coverUrl,
                            imageUrl,
                            openInApp
                        )
                    }
                }
            }
        }
    }
}
