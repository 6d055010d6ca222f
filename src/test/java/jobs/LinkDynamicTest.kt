/*
 * Follows a definition link through CoreDynamicLinkActivity and the mediator to a start of
 * MainActivity, one screen at a time. Each screen is built with Robolectric from the start the
 * previous one recorded, so nothing opens unless the test opens it, and Main's start is only
 * inspected.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.midalia.core.mvvm.view.activity.CoreDynamicLinkActivity
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import host.AppHost
import org.robolectric.Shadows.shadowOf

/** A dynamic link to a word's definition goes through the mediator to the search on Main. */
@RunWith(RobolectricTestRunner::class)
class LinkDynamicTest {
    private val app = AppHost().app

    /** Opens the activity the app started last and lets its posted work run. */
    private fun openStarted(): Activity {
        // Takes the oldest recorded start; when there is none, reading its component below throws.
        val intent = shadowOf(app).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup drives the activity through create, start and resume, and the looper idle
        // afterwards runs whatever it posted.
        return Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun definitionLinkOpensMainWithTheWord() {
        val link = Intent(app, CoreDynamicLinkActivity::class.java)
            .setData(Uri.parse("https://www.example.org/definition/apple"))
        // Building the link screen directly means its own start is not recorded, so the first
        // recorded start is the one it makes.
        val linkScreen = Robolectric.buildActivity(CoreDynamicLinkActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The link screen finishes once it has handed the link on.
        assertEquals(true, linkScreen.isFinishing)

        val mediator = openStarted() as CoreTransferMediatorActivity
        assertEquals(true, mediator.isFinishing)
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The word Main is asked to search is the last path segment of the link.
        assertEquals("apple", main.getStringExtra(MainActivity.EXTRA_SEARCH_TEXT))
    }
}
