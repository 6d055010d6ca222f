/*
 * Sends a range link for video 7 and caption 3, then checks that the mediator's video dialog
 * carries both ids. Once the dialog's fetch fails, the mediator must finish and start Main.
 */
package jobs

import app.link.AppNavigator
import app.notify.CoreKit
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import host.AppHost
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A caption opens its video through the mediator, whose fetch dialog asks for the clip. */
@RunWith(RobolectricTestRunner::class)
class VideoOpenCaptionTest {
    @Test
    fun captionOpensTheVideoFetchAndItsFailureClosesTheMediator() {
        val app = AppHost().app
        val navigator = CoreKit.getInstance().coreActivityCenter as AppNavigator
        // The two numbers become the dialog's videoId and captionId, as the asserts below check.
        navigator.openRangeLink(app, "page_text_detail", 7, 3)

        val mediator = LinkSteps.openStarted(app) as CoreTransferMediatorActivity
        val dialog = mediator.videoDialogLazy.value
        assertEquals(7, dialog.videoId)
        assertEquals(3, dialog.captionId)
        // Gives the fetch a second of looper time to end before the mediator is checked.
        LinkSteps.idle(1000)
        assertTrue(mediator.isFinishing)
        assertEquals(MainActivity::class.java.name, LinkSteps.started(app)!!.component!!.className)
    }
}
