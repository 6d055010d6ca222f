/*
 * Checks when PromoteCenter offers a promotion sheet as the word-detail popup closes, and what
 * each sheet does when answered. Eligibility is driven through PromotionPreferences:
 * searchTextTimes counts lookups, searchDetailPromoteTimes holds the count at the last promotion,
 * and each sheet has an already-promoted flag. signedInOnline adds a Wi-Fi connection, a token and
 * a logged-in user, and sets the flags of the sheets a test rules out. Opening the popup counts
 * one lookup, so a stored 24 becomes 25. Back then shows a sheet instead of finishing, and the
 * popup finishes once the sheet is answered.
 */
package jobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentActivity
import app.base.BaseActivity
import app.link.AppNavigator
import app.notify.CoreKit
import app.promo.FacebookPromoteDialog
import app.promo.PromoteCompanionAppDialog
import app.promo.PromoteRatingDialog
import app.promotion.PromotionPreferences
import host.AppHost
import java.time.Duration
import org.garratra.dict.R
import org.garratra.mvvm.view.block.home.MimeTecBlockView
import org.garratra.mvvm.view.dialog.text.TextDetailPopupActivity
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The promotion sheets PromoteCenter offers when the word-detail popup closes. */
@RunWith(RobolectricTestRunner::class)
class PromotionTest {
    private val host = AppHost()
    private val kit = CoreKit.getInstance()
    /**
     * The setting is cast to PromotionPreferences so the tests can read and write the counters and
     * flags the promotion logic uses.
     */
    private val prefs = kit.coreSetting as PromotionPreferences

    /** Online (Wi-Fi) and signed in, as the login screen leaves it; [promoted] sheets were already shown for good. */
    private fun signedInOnline(vararg promoted: String) {
        val cm = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The connectivity shadow makes the active network report Wi-Fi transport, so the app sees
        // an online connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        kit.coreAuthCenter.setAccessToken("token")
        // zhTW fills both language arguments; the Facebook case depends on the content being
        // Chinese.
        kit.coreUserInfo.login(null, 7, "Ann", "zhTW", "zhTW", "ann@mail.test", null, null, false, "email")
        val editor = prefs.prefs.edit()
        promoted.forEach { editor.putBoolean(it, true) }
        // commit writes synchronously, so the flags are in place before the popup reads them.
        editor.commit()
    }

    /** The word-detail popup as the navigator opens it for [word]. */
    private fun openPopup(word: String): TextDetailPopupActivity {
        (kit.coreActivityCenter as AppNavigator).openTextDetailPopup(host.app, "page_home", word)
        // A full second after settling lets the popup load its word and count the lookup.
        host.settle().run(Duration.ofSeconds(1))
        return host.resumed as TextDetailPopupActivity
    }

    /**
     * Returns the first attached fragment of type T, or null. The reified T is what lets
     * filterIsInstance check the type inside an inline function.
     */
    private inline fun <reified T> FragmentActivity.sheet(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun the25thLookupOffersRatingWhenThePopupCloses() {
        // Every other sheet is flagged as shown, which leaves the rating sheet as the only
        // candidate.
        signedInOnline(PromotionPreferences.ALREADY_PROMOTED_MIDALIA, PromotionPreferences.ALREADY_PROMOTED_FACEBOOK,
            PromotionPreferences.ALREADY_PROMOTED_INSTAGRAM, PromotionPreferences.ALREADY_PROMOTED_LINE)
        prefs.searchTextTimes = 24
        // From a later start (the guide was watched): the Home tab's daily word opens its detail popup, the 25th lookup.
        prefs.prefs.edit().putBoolean(PromotionPreferences.ACTIVITY_INTRO_HAS_ALREADY_WATCHED, true).commit()
        // With the intro flag set, the app started by the host lands on Main.
        val main = host.start().resumed as MainActivity
        // The !! fails the test if the home fragment holds no MimeTecBlockView.
        main.homeFragment.requireView().findViewById<MimeTecBlockView>(R.id.mimeTecBlockView)!!.performClick()
        host.run(Duration.ofSeconds(1))
        val popup = host.resumed as TextDetailPopupActivity
        // Opening the popup raised the count from 24 to 25.
        assertEquals(25, prefs.searchTextTimes)

        popup.onBackPressed()
        host.run(Duration.ofSeconds(1))
        val rating = popup.sheet<PromoteRatingDialog>()!!
        // Back did not finish the popup; the sheet was added to the popup itself.
        assertFalse(popup.isFinishing)
        assertEquals(emptyList<String>(), AppHost.outOfReach(rating))
        // The promotion stores the lookup count it happened at, 25 here, as the mark the next
        // interval is measured from.
        assertEquals(25, prefs.searchDetailPromoteTimes)

        rating.viewBinding.tvPositive.performClick()
        ShadowLooper.idleMainLooper()
        // The positive button opens the store page for this package, read from the next activity
        // the shadow application recorded.
        assertEquals("market://details?id=${host.app.packageName}", shadowOf(host.app).nextStartedActivity.dataString)
        assertTrue(prefs.prefs.getBoolean(PromotionPreferences.ALREADY_PROMOTED_RATING, false))
        host.run(Duration.ofSeconds(1))
        assertTrue(popup.isFinishing)
    }

    @Test
    fun aPromotionWaitsAFullIntervalAfterTheLastOne() {
        signedInOnline(PromotionPreferences.ALREADY_PROMOTED_MIDALIA, PromotionPreferences.ALREADY_PROMOTED_FACEBOOK,
            PromotionPreferences.ALREADY_PROMOTED_INSTAGRAM, PromotionPreferences.ALREADY_PROMOTED_LINE)
        // Only the center is kept; the counters are then set by hand and promote is called
        // directly.
        val center = openPopup("apple").promoteCenter
        // With the last promotion at 25, a count of 25 is 0 past the mark and is refused. A count
        // of 50 is 25 past it, so it promotes and moves the mark to 50.
        prefs.prefs.edit().putInt(PromotionPreferences.PROMOTE_ON_SEARCH_DETAIL_TIMES, 25).commit()
        prefs.searchTextTimes = 25
        assertFalse(center.promote("page_search_result_popup"))
        prefs.searchTextTimes = 50
        assertTrue(center.promote("page_search_result_popup"))
        assertEquals(50, prefs.searchDetailPromoteTimes)
        // A count that skipped the multiple of 25 (76 after 50) still promotes.
        prefs.searchTextTimes = 76
        // 76 is 26 past the mark of 50, at least one full interval, so it promotes even though it
        // is not a multiple of 25.
        assertTrue(center.promote("page_search_result_popup"))
        assertEquals(76, prefs.searchDetailPromoteTimes)
    }

    @Test
    fun nothingIsOfferedWhenNoSheetIsEligible() {
        prefs.searchTextTimes = 24
        val popup = openPopup("apple")
        assertEquals(25, prefs.searchTextTimes)
        // The popup's own lookup raised 24 to 25, yet with no one logged in promote returns false.
        assertFalse("logged out", popup.promoteCenter.promote("page_search_result_popup"))

        // Facebook is only offered to Chinese content: a Japanese user who dismissed the others gets nothing.
        signedInOnline(PromotionPreferences.ALREADY_PROMOTED_MIDALIA, PromotionPreferences.ALREADY_PROMOTED_INSTAGRAM,
            PromotionPreferences.ALREADY_PROMOTED_LINE, PromotionPreferences.ALREADY_PROMOTED_RATING)
        // Logging in again with ja replaces the zhTW user that signedInOnline set up.
        kit.coreUserInfo.login(null, 7, "Ann", "ja", "ja", "ann@mail.test", null, null, false, "email")
        assertFalse(popup.promoteCenter.promote("page_search_result_popup"))
        // 0 means neither refused call recorded a promotion.
        assertEquals(0, prefs.searchDetailPromoteTimes)
        popup.onBackPressed()
        host.run(Duration.ofSeconds(1))
        // With no sheet on offer, back finishes the popup at once.
        assertTrue(popup.isFinishing)
    }

    @Test
    fun theCompanionAppSheetRemembersDoNotShowAgain() {
        // Every sheet but the companion-app one is flagged, so that one is offered.
        signedInOnline(PromotionPreferences.ALREADY_PROMOTED_FACEBOOK, PromotionPreferences.ALREADY_PROMOTED_INSTAGRAM,
            PromotionPreferences.ALREADY_PROMOTED_LINE, PromotionPreferences.ALREADY_PROMOTED_RATING)
        prefs.searchTextTimes = 24
        val popup = openPopup("apple")
        popup.onBackPressed()
        host.run(Duration.ofSeconds(1))
        val sheet = popup.sheet<PromoteCompanionAppDialog>()!!
        // isShown holds only if the view is attached and it and all its ancestors are visible.
        assertTrue(sheet.viewBinding.cbDoNotShowAgain.isShown)
        assertEquals(emptyList<String>(), AppHost.outOfReach(sheet))
        sheet.viewBinding.cbDoNotShowAgain.isChecked = true
        sheet.viewBinding.llNegative.performClick()
        host.run(Duration.ofSeconds(1))
        // Checking the box and then declining sets the sheet's flag, so it is not offered again,
        // and the popup closes.
        assertTrue(prefs.prefs.getBoolean(PromotionPreferences.ALREADY_PROMOTED_MIDALIA, false))
        assertTrue(popup.isFinishing)
    }

    @Test
    fun aSocialSheetOpensThePageAndClosesWithThePopup() {
        // Only the Facebook flag is left unset, and the zhTW user makes that sheet eligible.
        signedInOnline(PromotionPreferences.ALREADY_PROMOTED_MIDALIA, PromotionPreferences.ALREADY_PROMOTED_INSTAGRAM,
            PromotionPreferences.ALREADY_PROMOTED_LINE, PromotionPreferences.ALREADY_PROMOTED_RATING)
        prefs.searchTextTimes = 24
        val popup = openPopup("apple")
        popup.onBackPressed()
        host.run(Duration.ofSeconds(1))
        val facebook = popup.sheet<FacebookPromoteDialog>()!!
        assertEquals(emptyList<String>(), AppHost.outOfReach(facebook))
        facebook.viewBinding.tvPositive.performClick()
        ShadowLooper.idleMainLooper()
        // The positive button starts an intent whose URI scheme is fb; only the scheme is checked.
        assertEquals("fb", shadowOf(host.app).nextStartedActivity.data!!.scheme)
        host.run(Duration.ofSeconds(1))
        assertTrue(popup.isFinishing)
    }
}
