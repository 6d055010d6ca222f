package jobs

import android.os.Looper
import android.view.View
import app.browser.WrappedCallback
import app.link.AppNavigator
import app.notify.CoreKit
import app.update.UpdateChecker
import app.update.UpdateDialog
import host.AppHost
import org.garratra.dict.R
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Main's update check shows the update dialog. The version info is a Remote Config value,
 * and this host runs no Remote Config (nor the Play services Main checks for first), so each test
 * gives Main's checker the JSON a fetch would bring and makes the check Main makes.
 */
@RunWith(RobolectricTestRunner::class)
class StartUpdateTest {
    private val host = AppHost()
    private lateinit var main: MainActivity

    /** Opens Main, runs its update check on [versionInfo], and gives the update dialog Main keeps. */
    private fun checkUpdate(versionInfo: String): UpdateDialog {
        (CoreKit.getInstance().coreActivityCenter as AppNavigator).openMain(host.app)
        host.settle()
        main = host.resumed as MainActivity
        val checker = MainActivity::class.java.getDeclaredField("updateChecker")
            .apply { isAccessible = true }.get(main) as UpdateChecker
        UpdateChecker.VersionInfoSource::class.java.getDeclaredField("versionInfoJson")
            .apply { isAccessible = true }.set(checker.configSource, versionInfo)
        checker.updateRepository.value.subscribe(WrappedCallback(checker, 4))
        shadowOf(Looper.getMainLooper()).idle()
        return MainActivity::class.java.getDeclaredField("updateDialog")
            .apply { isAccessible = true }.get(main) as UpdateDialog
    }

    @Test
    fun forceUpdateShowsOnlyUpdateNowWhichOpensTheStoreAndClosesMain() {
        // The app is version 1: a force threshold of 2 is due, and wins over the recommended one.
        val dialog = checkUpdate("""{"release":{"forceUpdateVersion":2,"recommendedUpdateVersion":3}}""")
        assertTrue(dialog.isDialogShowing())
        assertEquals(View.GONE, dialog.viewBinding.llNegative.visibility)
        assertEquals(main.getString(R.string.dialog_update_force_update), dialog.viewBinding.tvContent.text.toString())
        assertEquals(emptyList<String>(), AppHost.outOfReach(dialog))

        dialog.viewBinding.tvPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=org.garratra.dict", shadowOf(host.app).nextStartedActivity.dataString)
        assertTrue(main.isFinishing)
    }

    @Test
    fun recommendedUpdateCanBePutOffAndMainStays() {
        val dialog = checkUpdate("""{"release":{"forceUpdateVersion":1,"recommendedUpdateVersion":2}}""")
        assertTrue(dialog.isDialogShowing())
        assertEquals(View.VISIBLE, dialog.viewBinding.llNegative.visibility)
        assertEquals(main.getString(R.string.dialog_update_recommended_update), dialog.viewBinding.tvContent.text.toString())
        assertEquals(emptyList<String>(), AppHost.outOfReach(dialog))

        dialog.viewBinding.llNegative.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isDialogShowing())
        assertFalse(main.isFinishing)
    }

    @Test
    fun aReleaseBuildReadsOnlyTheReleaseThresholds() {
        // Debug thresholds are for debuggable builds; this one is not, and release 1 is not above 1.
        val dialog = checkUpdate("""{"release":{"forceUpdateVersion":1},"debug":{"forceUpdateVersion":9}}""")
        assertFalse(dialog.isDialogShowing())
    }
}
