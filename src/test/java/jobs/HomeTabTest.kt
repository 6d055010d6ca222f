/*
 * Opens MainActivity under Robolectric and checks the Home tab's blocks: the daily word, the saved
 * and trending word lists, the save icon and the search bar. openHome starts Main from the
 * application context and waits a second so that it is the resumed activity. The block helper
 * finds a block view by id inside the Home fragment's view, and clicked performs a click, runs the
 * main looper and takes the resulting activity start off Robolectric's queue without opening it.
 * The logged-out test relies on no login having happened, so the login rows and the login dialog
 * appear.
 */
package jobs

import android.content.Intent
import android.view.View
import app.notify.CoreKit
import app.promotion.PromotionPreferences
import app.text.data.TextInfoData
import host.AppHost
import java.time.Duration
import login.LoginDialog
import org.garratra.dict.R
import org.garratra.dict.databinding.HolderItemTextCardMiniBinding
import org.garratra.mvvm.view.block.home.LatestSavedTextsBlockView
import org.garratra.mvvm.view.block.home.LatestTrendingTextsBlockView
import org.garratra.mvvm.view.block.home.MimeTecBlockView
import org.garratra.mvvm.view.dialog.text.TextDetailPopupActivity
import org.garratra.mvvm.view.login.LoginActivity
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import textcard2.MiniTextCardAdapter

/** The Home tab, MainActivity opened with the intent the app builds for it. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * JUnit makes a new instance of the test class for each test, so every test gets its own
     * AppHost.
     */
    private val host = AppHost()

    private fun openHome(): MainActivity {
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the Application, not from
        // an activity; Android rejects such starts without it.
        host.app.startActivity(MainActivity.FACTORY.createIntent(host.app).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle().run(Duration.ofSeconds(1))
        return host.resumed as MainActivity
    }

    /**
     * findViewById is generic, so T is chosen by the caller and an id of the wrong view type fails
     * with ClassCastException where the result is used; the !! fails at once when the id is
     * absent.
     */
    private fun <T : View> MainActivity.block(id: Int): T = homeFragment.requireView().findViewById(id)!!

    /** The activity the last click started, left unopened. */
    private fun clicked(view: View): Intent? {
        view.performClick()
        // Idling the main looper runs work the click posted, so a start made from a posted
        // runnable is recorded too.
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the start it returns from Robolectric's queue and is null
        // when nothing was started.
        return shadowOf(host.app).nextStartedActivity
    }

    @Test
    fun theDailyWordComesFromTheDictionaryAndOpensItsDetail() {
        // A later start (the guide was watched the first time) goes straight to Main's Home tab.
        (CoreKit.getInstance().coreSetting as PromotionPreferences).prefs.edit()
            .putBoolean(PromotionPreferences.ACTIVITY_INTRO_HAS_ALREADY_WATCHED, true).commit()
        // With the intro flag committed, host.start brings Main up as the resumed activity, which
        // the cast relies on.
        val main = host.start().resumed as MainActivity
        val daily = main.block<MimeTecBlockView>(R.id.mimeTecBlockView)
        val word = daily.binding.tvText.text.toString()
        // The word shown must be one entry of the dailyWords array resource; the test does not fix
        // which one.
        assertTrue(word in host.app.resources.getStringArray(R.array.dailyWords))
        assertTrue(daily.binding.tvEnDefinition1.text.isNotEmpty())
        assertEquals(emptyList<String>(), AppHost.outOfReach(main))
        // The saved-words block's cards, filled as its success state fills them: each word and its first definition.
        val cards = main.block<LatestSavedTextsBlockView>(R.id.latestSavedTextsBlockView).binding.recyclerView
        (cards.adapter as MiniTextCardAdapter).setItems(listOf(TextInfoData(1, "apple"), TextInfoData(2, "book")))
        // measure with 0, 0 passes UNSPECIFIED specs, and laying out to 1080 by 1920 makes the
        // RecyclerView create and bind its children; without a layout pass getChildAt(0) would be
        // null.
        cards.measure(0, 0); cards.layout(0, 0, 1080, 1920)
        // Running the clock for 300 ms lets binding work the adapter posts finish before the card
        // is read.
        host.run(Duration.ofMillis(300))
        // The first child is the card for the first item set above, apple.
        val card = HolderItemTextCardMiniBinding.bind(cards.getChildAt(0))
        assertEquals(listOf("apple", "a round fruit with red or green skin"), listOf(card.wordText.text, card.enDefinition1Text.text).map { it.toString() })

        // Clicking the daily block records a start of the detail popup instead of opening it.
        val detail = clicked(daily)!!
        assertEquals(TextDetailPopupActivity::class.java.name, detail.component!!.className)
        // The popup is asked to search for the same word the block displayed.
        assertEquals(word, detail.getStringExtra(TextDetailPopupActivity.KEY_SEARCH_TEXT))
    }

    @Test
    fun loggedOutSavingAndTheWordListsAskForLogin() {
        // No login happens in this test, so the Home blocks are in their logged-out state.
        val main = openHome()
        main.block<MimeTecBlockView>(R.id.mimeTecBlockView).binding.tvIconSave.performClick()
        host.run(Duration.ofMillis(500))
        // single fails if the click added no LoginDialog or added more than one.
        val gate = main.supportFragmentManager.fragments.filterIsInstance<LoginDialog>().single()
        assertEquals(LoginDialog.LoginFeature.Save, gate.feature)

        val saved = main.block<LatestSavedTextsBlockView>(R.id.latestSavedTextsBlockView).binding.sectionNetworkContentView
        val trending = main.block<LatestTrendingTextsBlockView>(R.id.latestTrendingTextsBlockView).binding.sectionNetworkContentView
        // Both list blocks show their login rows in place of content.
        assertTrue(saved.viewBinding.llLogin.isShown && trending.viewBinding.llLogin.isShown)
        assertEquals(emptyList<String>(), AppHost.outOfReach(main))
        // The saved block's login button starts LoginActivity directly, unlike the save icon,
        // which opened the in-place dialog.
        assertEquals(LoginActivity::class.java.name, clicked(saved.viewBinding.tvBtnLogin)!!.component!!.className)
    }

    @Test
    fun theSearchBarSwitchesToTheSearchTab() {
        val main = openHome()
        main.homeFragment.binding.llSearchBar.performClick()
        host.run(Duration.ofMillis(500))
        // After the click and half a second, Main has flagged a search request and swapped the
        // Home fragment for the search fragment.
        assertTrue(main.searchRequested)
        assertFalse(main.searchFragment.isHidden)
        assertTrue(main.homeFragment.isHidden)
    }
}
