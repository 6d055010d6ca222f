/*
 * Checks which target CoreDynamicLinkActivity picks for a link by reading the mediator data it
 * starts with. The route helper builds the link screen directly with Robolectric, runs the looper,
 * requires the next recorded start to be the mediator and parses its JSON extra with the app's
 * Gson. Because each read consumes one start, the helper can be called many times in one test. A
 * last test starts the mediator with links lacking a scheme or a host and checks that it closes
 * and falls back to Main.
 */
package jobs

import android.content.Intent
import android.net.Uri
import app.core3.AppInfo
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import com.midalia.core.mvvm.view.activity.CoreDynamicLinkActivity
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dynamic link screen's rules, which pick the mediator's target from the link. */
@RunWith(RobolectricTestRunner::class)
class LinkRoutesTest {
    private val app = AppHost().app

    private fun route(link: String): CoreTransferMediatorData {
        Robolectric.buildActivity(CoreDynamicLinkActivity::class.java,
            Intent(app, CoreDynamicLinkActivity::class.java).setData(Uri.parse(link))).setup()
        // idle(0) runs the main looper twice, so the start the link screen makes is recorded
        // before it is read.
        LinkSteps.idle(0)
        val started = LinkSteps.started(app)!!
        // Every routed link, with or without a rule, ends in a start of the mediator.
        assertEquals(CoreTransferMediatorActivity::class.java.name, started.component!!.className)
        return AppInfo.getGson().fromJson(started.getStringExtra(CoreTransferMediatorActivity.intentDataKey),
            CoreTransferMediatorData::class.java)
    }

    @Test
    fun linksGoToTheirTargets() {
        // Numeric id and index segments become Video(7, 3).
        assertEquals(CoreTransferMediatorData.Video(7, 3), route("https://www.example.org/videos/7/3").video)
        // A second segment that is not a number leaves the index null while the id is kept.
        assertEquals(CoreTransferMediatorData.Video(7, null), route("https://www.example.org/videos/7/x").video)
        // The challenge date is the path segment as it stands, even when it is all digits.
        assertEquals("42", route("https://www.example.org/challenges/pronunciation/42").pronunciationChallenge!!.date)
        assertEquals("settings", route("https://www.example.org/news?appPage=settings").appPage!!.value)
        // Query parameters come through as the app page value or in queryMap.
        assertEquals("fr", route("https://www.example.org/definition/apple?lang=fr").queryMap!!["lang"])
    }

    @Test
    fun linksWithoutARuleOpenTheDefaultPage() {
        // One link is on another host and the other names a word that is all digits; neither has a
        // rule.
        for (link in listOf("https://localhost/definition/apple", "https://www.example.org/definition/123")) {
            val data = route(link)
            // Such links keep the generic screen name and carry no text, video or challenge
            // target.
            assertEquals("page_dynamic_link", data.screenName)
            assertNull(data.text)
            assertNull(data.video)
            assertNull(data.pronunciationChallenge)
        }
    }

    @Test
    fun mediatorEndsOnLinksWithoutSchemeOrHostAndGoesToMain() {
        // One link has no scheme at all; the other has a scheme but no host.
        for (link in listOf("example.org/page", "dictapp:page")) {
            // startLink records a mediator start carrying the link, with true as its last argument
            // here.
            CoreTransferMediatorActivity.startLink(app, "page_test", null, link, true)
            val mediator = LinkSteps.openStarted(app)
            assertTrue(mediator.isFinishing)
            // The mediator finishes and starts Main instead of any target.
            assertEquals(MainActivity::class.java.name, LinkSteps.started(app)!!.component!!.className)
        }
    }
}
