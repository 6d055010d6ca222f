package jobs

import app.notify.CoreKit
import app.promotion.PromotionPreferences
import host.AppHost
import org.garratra.mvvm.view.GuideActivity
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the start, from the Application and the launcher's splash to Main, and the guide the first time. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartOpensMainWithTheGuideOnTopAndClosingTheGuideLandsOnMain() {
        val host = AppHost().start()
        val guide = host.resumed as GuideActivity
        guide.binding.btnSkip.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        host.settle()
        assertTrue(host.resumed is MainActivity)
    }

    @Test
    fun startAfterTheGuideWasWatchedGoesStraightToMain() {
        val host = AppHost()
        (CoreKit.getInstance().coreSetting as PromotionPreferences).prefs.edit()
            .putBoolean(PromotionPreferences.ACTIVITY_INTRO_HAS_ALREADY_WATCHED, true).commit()
        assertTrue(host.start().resumed is MainActivity)
    }
}
