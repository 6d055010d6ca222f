/*
 * Hands OneSignal open results with different payloads to the app's open handler and checks where
 * each push leads. Each routed push records a start of the mediator, whose JSON extra mediatorData
 * parses; because reading a start consumes it, the order of open and read calls pairs each push
 * with its own data. Pushes that open a screen are followed with LinkSteps, and install referrer
 * broadcasts are checked against what the analytics center keeps.
 */
package jobs

import android.content.Intent
import app.core3.AppInfo
import app.notify.CoreKit
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import host.AppHost
import org.garratra.mvvm.view.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pushes the app opens are routed by their type through the mediator; install referrers are kept. */
@RunWith(RobolectricTestRunner::class)
class LinkPushTest {
    private val app = AppHost().app

    /**
     * launchUrl becomes the notification's launch URL; only the link push below supplies one.
     */
    private fun open(payload: JSONObject, launchUrl: String? = null) =
        CoreKit.getInstance().coreOneSignalCenter.NotificationOpenedHandler()
            .notificationOpened(OSNotificationOpenedResult(OSNotification("Push", payload, launchUrl, null)))

    @Test
    fun textPushOpensMainSearchingTheWord() {
        open(JSONObject().put("type", "text").put("text", "apple"))
        // Opening the recorded mediator start lets it route the push; it finishes after starting
        // Main.
        val mediator = LinkSteps.openStarted(app) as CoreTransferMediatorActivity
        assertTrue(mediator.isFinishing)
        val main = LinkSteps.started(app)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("apple", main.getStringExtra(MainActivity.EXTRA_SEARCH_TEXT))
    }

    private fun mediatorData(): CoreTransferMediatorData = AppInfo.getGson().fromJson(
        LinkSteps.started(app)!!.getStringExtra(CoreTransferMediatorActivity.intentDataKey), CoreTransferMediatorData::class.java)

    @Test
    fun pushTypesReachTheirTargets() {
        open(JSONObject().put("type", "video").put("id", 7))
        // The push gives only an id, and the video arrives with 0 as its second value.
        assertEquals(CoreTransferMediatorData.Video(7, 0), mediatorData().video)
        open(JSONObject().put("type", "pageNavigation").put("appPage", "settings"))
        assertEquals("settings", mediatorData().appPage!!.value)
        // A link push takes its URL from the launch URL, not from the payload, and keeps openInApp
        // false.
        open(JSONObject().put("type", "link").put("openInApp", false), "https://example.org/a")
        assertEquals(CoreTransferMediatorData.Link("https://example.org/a", false), mediatorData().link)

        // A pronunciation challenge's fetch fails here (its address is hidden) and the mediator closes.
        open(JSONObject().put("type", "speaking").put("date", "2024-01-02"))
        // The three earlier starts were consumed by mediatorData, so the next recorded start is
        // the speaking push's mediator.
        val mediator = LinkSteps.openStarted(app) as CoreTransferMediatorActivity
        // Reading value forces the lazy dialog, whose challenge key is the push's date string as
        // given.
        assertEquals("2024-01-02", mediator.pronunciationDialogLazy.value.challengeKey)
        // About a second of real time passes for the fetch to end before the mediator is seen
        // finishing.
        LinkSteps.idle(1000)
        assertTrue(mediator.isFinishing)
    }

    @Test
    fun pushesWithoutTypeOrTargetOpenNothing() {
        // One payload has no type; the other three have a type but lack the text, date, URL or
        // page it needs.
        open(JSONObject().put("text", "apple"))
        open(JSONObject().put("type", "speaking"))
        open(JSONObject().put("type", "link"))
        open(JSONObject().put("type", "pageNavigation"))
        // None of the four pushes recorded any start.
        assertNull(LinkSteps.started(app))
    }

    @Test
    fun installReferrerIsKeptAndALaterOneReplacesIt() {
        val analytics = CoreKit.getInstance().coreAnalyticsCenter
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=news"))
        // idle(0) runs the main looper twice without sleeping, which delivers the broadcast before
        // the referrer is read.
        LinkSteps.idle(0)
        assertEquals("utm_source=news", analytics.installReferrer)

        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=mail"))
        LinkSteps.idle(0)
        // The second referrer overwrites the first instead of being ignored.
        assertEquals("utm_source=mail", analytics.installReferrer)
    }
}
