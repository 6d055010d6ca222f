/*
 * Opens the intro guide through the app's navigator, the way the start opens it, and checks the
 * guide on its own. The pager must hold three pages with three dots, and opening the guide must
 * save the watched flag in the promotion preferences. Register must then hand over to the login
 * screen in its register-by-email form while the guide finishes.
 */
package jobs

import android.content.Intent
import app.link.AppNavigator
import app.notify.CoreKit
import app.promotion.PromotionPreferences
import host.AppHost
import org.garratra.mvvm.view.GuideActivity
import org.garratra.mvvm.view.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The intro guide, opened as the start opens it, then register or close. */
@RunWith(RobolectricTestRunner::class)
class StartGuideTest {
    private val host = AppHost()

    /**
     * Going through AppNavigator gives the guide the same intent the start gives it; settle runs
     * before host.resumed is read, which the cast expects to be the guide.
     */
    private fun openGuide(): GuideActivity {
        (CoreKit.getInstance().coreActivityCenter as AppNavigator).openGuide(host.app)
        host.settle()
        return host.resumed as GuideActivity
    }

    @Test
    fun guideShowsThreePagesAndRegisterOpensTheRegisterForm() {
        val guide = openGuide()
        val binding = guide.binding
        assertEquals(3, binding.viewPager.adapter!!.count)
        assertEquals(3, binding.llDotMain.childCount)
        assertEquals(emptyList<String>(), AppHost.outOfReach(guide))
        // Opening the guide marks it watched, so the next start goes straight to main.
        val prefs = (CoreKit.getInstance().coreSetting as PromotionPreferences).prefs
        assertTrue(prefs.getBoolean(PromotionPreferences.ACTIVITY_INTRO_HAS_ALREADY_WATCHED, false))

        binding.btnRegister.performClick()
        // Runs whatever the click posted to the main looper, so the started intent and the
        // finishing state exist before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Peek leaves the intent on the started-activity queue, unlike next, which takes it off.
        val started = shadowOf(host.app).peekNextStartedActivity()
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("intent_register_via_email", false))
        assertTrue(guide.isFinishing)
    }
}
