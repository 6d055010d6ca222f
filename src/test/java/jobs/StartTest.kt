/*
 * Covers three start paths through AppHost.start(). A first start resumes the guide above Main,
 * and skipping the guide must leave Main resumed. A saved watched flag goes straight to Main.
 * While the local dictionary is not ready, the splash shows its progress and moves on only once
 * the dictionary reports ready.
 */
package jobs

import app.notify.CoreKit
import app.promotion.PromotionPreferences
import host.AppHost
import org.garratra.module.database.Database
import org.garratra.mvvm.view.GuideActivity
import org.garratra.mvvm.view.LandingActivity
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import android.view.View
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start, from the Application and the launcher's splash to Main, and the guide the first time. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartOpensMainWithTheGuideOnTopAndClosingTheGuideLandsOnMain() {
        // No watched flag is saved on this fresh host, so the guide is what the start resumes.
        val host = AppHost().start()
        val guide = host.resumed as GuideActivity
        guide.binding.btnSkip.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        host.settle()
        val main = host.resumed as MainActivity
        assertEquals(emptyList<String>(), AppHost.outOfReach(main))
    }

    @Test
    fun startAfterTheGuideWasWatchedGoesStraightToMain() {
        val host = AppHost()
        (CoreKit.getInstance().coreSetting as PromotionPreferences).prefs.edit()
            .putBoolean(PromotionPreferences.ACTIVITY_INTRO_HAS_ALREADY_WATCHED, true).commit()
        assertTrue(host.start().resumed is MainActivity)
    }

    @Test
    fun splashWaitsWithItsProgressWhileTheDictionaryInstallsThenGoesOn() {
        val host = AppHost()
        val dictionary = (CoreKit.getInstance().coreDatabase as Database).localDatabase
        // Passes up to 100 steps of 100 ms, ten seconds of clock in all, and stops passing time
        // once the dictionary reports ready.
        for (wait in 0 until 100) if (!dictionary.isReady) host.pass(Duration.ofMillis(100))
        // Marking it not ready makes the splash behave as if the install were still running.
        dictionary.isReady = false
        val splash = host.start().resumed as LandingActivity
        assertEquals(View.VISIBLE, splash.binding.progressBar.visibility)
        dictionary.isReady = true
        // With the dictionary ready, three seconds let the splash go on; the watched flag is
        // unset, so it lands on the guide.
        assertTrue(host.pass(Duration.ofSeconds(3)).resumed is GuideActivity)
    }
}
