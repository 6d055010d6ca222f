/*
 * Checks how announcements reach RemoteAnnouncementActivity and what leaves it. One test hands an
 * announcement payload to the OneSignal open handler and follows the route with AppHost; the other
 * calls the mediator's announcementCallback directly and opens the started screen with LinkSteps.
 * Each mediatorData call consumes the next recorded activity start, so the order of calls decides
 * which start is read. Closing a screen is checked through isFinishing, and what it passes on
 * through the mediator's JSON extra.
 */
package jobs

import android.view.View
import android.widget.Button
import app.core3.AppInfo
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import android.widget.TextView
import app.notify.CoreKit
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import host.AppHost
import org.garratra.dict.R
import org.garratra.mvvm.view.notification.RemoteAnnouncementActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.garratra.mvvm.view.browser.InternalWebActivity
import org.robolectric.RobolectricTestRunner

/** Jobs 15 and 16: an announcement push goes through the mediator to the announcement screen. */
@RunWith(RobolectricTestRunner::class)
class LinkAnnouncementTest {
    private fun openPush(host: AppHost, payload: JSONObject) {
        val center = CoreKit.getInstance().coreOneSignalCenter
        // NotificationOpenedHandler is an inner class of the center, so it is built from that
        // instance; the result wraps a notification titled News around the payload with no launch
        // URL.
        center.NotificationOpenedHandler()
            .notificationOpened(OSNotificationOpenedResult(OSNotification("News", payload, null, null)))
        // settle opens the screens the route starts, so afterwards the announcement screen is the
        // resumed activity.
        host.settle()
    }

    @Test
    fun announcementPushShowsTheDialogAndItsButtonOpensTheLink() {
        val host = AppHost()
        // dialogMode true keeps the screen open as a dialog, and actionText becomes the positive
        // button's label checked below.
        openPush(host, JSONObject().put("type", "announcement").put("title", "Hello")
            .put("content", "A new feature").put("actionText", "Open").put("dialogMode", true)
            .put("link", "https://example.org/news").put("openInApp", false))

        val screen = host.resumed as RemoteAnnouncementActivity
        assertEquals("Hello", screen.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("A new feature", screen.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        val positive = screen.findViewById<Button>(R.id.btnPositive)!!
        assertEquals("Open", positive.text.toString())
        assertEquals(emptyList<String>(), AppHost.outOfReach(screen))

        // The looper idle after the click lets posted work run before isFinishing is read.
        positive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        // Settling again opens what the button started, the in-app browser carrying the link in
        // its intent_url extra.
        host.settle()
        val web = host.resumed as InternalWebActivity
        assertEquals("https://example.org/news", web.intent.getStringExtra("intent_url"))
    }

    private fun announce(announcement: CoreTransferMediatorData.Announcement): RemoteAnnouncementActivity {
        // announcementCallback is nullable and the !! fails if nothing has set it; it receives a
        // screen name, a null second argument and the announcement.
        CoreTransferMediatorActivity.announcementCallback!!("server_notification", null, announcement)
        // Builds the activity the callback started; the cast fails if that start is not the
        // announcement screen.
        return LinkSteps.openStarted(RuntimeEnvironment.getApplication()) as RemoteAnnouncementActivity
    }

    private fun mediatorData(): CoreTransferMediatorData {
        // Takes the oldest recorded start, so each call reads the next mediator start after those
        // already taken.
        val started = LinkSteps.started(RuntimeEnvironment.getApplication())!!
        return AppInfo.getGson().fromJson(started.getStringExtra(CoreTransferMediatorActivity.intentDataKey),
            CoreTransferMediatorData::class.java)
    }

    @Test
    fun announcementsOutsideDialogModeOpenAtOnceAndUncancelableOnesIgnoreTapsOutside() {
        // The AppHost is built only for what its constructor prepares; the instance itself is not
        // kept.
        AppHost()
        // Outside dialog mode, an announcement with an app page finishes at once and forwards the
        // page to the mediator.
        val direct = announce(CoreTransferMediatorData.Announcement(title = "T", appPage = "settings"))
        assertTrue(direct.isFinishing)
        assertEquals("settings", mediatorData().appPage!!.value)

        val dialog = announce(CoreTransferMediatorData.Announcement(title = "T", content = "C", dialogMode = true, isCancelable = false))
        // No actionText was given, and the positive button is gone.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnPositive)!!.visibility)
        assertEquals(emptyList<String>(), AppHost.outOfReach(dialog))
        // A tap on the root, outside the dialog body, does not close an announcement whose
        // isCancelable is false.
        dialog.getViewBinding().root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isFinishing)
        // The negative button still closes it.
        dialog.findViewById<View>(R.id.btnNegative)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isFinishing)
        // That close still records a mediator start, since mediatorData requires one, and its data
        // carries no link because none was given.
        assertNull(mediatorData().link)
    }
}
