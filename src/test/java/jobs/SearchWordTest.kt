/*
 * Tests Main's search tab against the bundled dictionary. Typing in SearchListFragment fills its
 * completion list; picking a completion or calling search hides the list and shows
 * SearchResultFragment, whose view model holds the word's detail views. Both fragments are
 * children of Main's searchFragment. The getters look them up again through its child fragment
 * manager on each access, so a test sees the instances attached at that moment. Searches stack:
 * back in the result returns to the word before, and back from the first word returns to the list.
 */
package jobs

import android.view.View
import app.link.AppNavigator
import app.notify.CoreKit
import app.search.SearchListFragment
import host.AppHost
import java.time.Duration
import org.garratra.dict.R
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import search.SearchResultFragment

/** Main's search tab looks a typed word up in the bundled dictionary and shows its detail. */
@RunWith(RobolectricTestRunner::class)
class SearchWordTest {
    /**
     * Built only once the bundled dictionary is ready, so local lookups answer without waiting.
     */
    private val host = AppHost().awaitDictionary()

    private fun openSearchTab(): MainActivity {
        (CoreKit.getInstance().coreActivityCenter as AppNavigator).openMain(host.app)
        host.settle().run(Duration.ofMillis(500))
        val main = host.resumed as MainActivity
        // Selecting the bottom navigation item switches Main to the search tab; 300 ms let the
        // tab's fragments attach.
        main.viewBinding.bottomNavigationView.selectedItemId = R.id.searchTab
        host.run(Duration.ofMillis(300))
        return main
    }

    /**
     * single throws unless exactly one list fragment is attached.
     */
    private val MainActivity.list get() = searchFragment.childFragmentManager.fragments.filterIsInstance<SearchListFragment>().single()
    /** Every view the search tab shows is in the window, or in a scroll that reaches it. */
    private fun assertInReach(main: MainActivity) = assertEquals(emptyList<String>(), AppHost.outOfReach(main))

    private val MainActivity.result get() = searchFragment.childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()

    @Test
    fun aPickedCompletionShowsDefinitionsFormsPronunciationAndSentences() {
        val main = openSearchTab()
        main.list.viewBinding.etText.setText("ru")
        host.run(Duration.ofMillis(300))
        assertInReach(main)
        val completions = main.list.viewBinding.rvAutoCompleted
        // The recycler is measured and laid out by hand so that it creates its row views; without
        // a layout it has no children for texts to read.
        completions.measure(0, 0); completions.layout(0, 0, 1080, 1920)
        // The prefix "ru" yields one completion, run.
        assertEquals(listOf("run"), texts(completions))
        completions.getChildAt(0).performClick()
        host.run(Duration.ofMillis(500))

        assertTrue(main.list.isHidden)
        assertEquals("run", main.result.viewBinding.tvTitle.text.toString())
        host.run(Duration.ofMillis(700))
        // A further 700 ms let the title's fade reach full alpha.
        assertEquals(1f, main.result.viewBinding.tvTitle.alpha)
        val detail = main.result.viewModel.viewBinding
        assertEquals(listOf("v.", "to move quickly on foot"), texts(detail.llExplains))
        // Each word form takes a line of its own, and the last one ends with a newline as well.
        assertEquals("Third person: runs\nPast: ran\nPast participle: run\nPresent participle: running\n", detail.tvExtend.text.toString())
        assertEquals("UK rʌn", detail.tvPhoneticSymbolUk.text.toString())
        assertInReach(main)
        detail.tabLayout.getTabAt(2)!!.select()
        host.run(Duration.ofMillis(300))
        assertEquals(2, detail.viewPager.currentItem)
        assertTrue(texts(detail.viewPager).contains("He runs every morning."))
        assertInReach(main)
        // Related words need a signed-in user: logged out, the tab shows only its login panel.
        detail.tabLayout.getTabAt(1)!!.select()
        host.run(Duration.ofMillis(300))
        // The !! fails if selecting the tab did not create the related words fragment.
        val related = main.result.viewModel.relatedWordsFragment!!.viewBinding.sectionNetworkContentView
        assertEquals(listOf("Login"), texts(related))
        assertInReach(main)
        // Each word shows the CEFR level its rows hold.
        assertEquals("A1", detail.tvCefr.text.toString())
        // search can be called on Main directly, with the name of the page the search came from.
        main.search("proud", "page_search_list")
        host.run(Duration.ofMillis(500))
        assertEquals("B1", main.result.viewModel.viewBinding.tvCefr.text.toString())
    }

    @Test
    fun aQueryTheDictionaryLacksShowsTheNoResultArea() {
        val main = openSearchTab()
        main.list.viewBinding.etText.setText("zzq")
        host.run(Duration.ofMillis(300))
        // zzq has no completions, so the list swaps its completion area for the no-result area.
        assertEquals(0, main.list.autoCompleteAdapter!!.itemCount)
        assertEquals(View.VISIBLE, main.list.viewBinding.llAreaNoResult.visibility)
        assertEquals(View.GONE, main.list.viewBinding.llAreaAutoComplete.visibility)
        assertEquals(listOf("No result"), texts(main.list.viewBinding.llAreaNoResult))
        assertInReach(main)
    }

    @Test
    fun aSearchSentToTheRunningMainShowsItsWord() {
        // Built directly rather than through the host, so the controller can deliver a new intent
        // to this same instance.
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.FACTORY.createIntent(host.app)).setup()
        host.run(Duration.ofMillis(500))
        // A running Main (single top) gets the search as a new intent, as a push or link sends it.
        controller.newIntent(MainActivity.FACTORY.createIntent(host.app)
            .putExtra(MainActivity.EXTRA_SEARCH_TEXT, "book").putExtra(MainActivity.EXTRA_SEARCH_SOURCE, "page_push"))
        host.run(Duration.ofMillis(500))
        val main = controller.get()
        assertFalse(main.searchFragment.isHidden)
        // No new Main is made: the running instance shows its search tab with the word it was
        // sent.
        assertEquals("book", main.result.viewBinding.tvTitle.text.toString())
    }

    @Test
    fun backReturnsToTheWordBeforeThenToTheSearchList() {
        val main = openSearchTab()
        main.search("run", "page_search_list")
        host.run(Duration.ofMillis(300))
        main.search("book", "dialog_search_text")
        host.run(Duration.ofMillis(300))
        // Two searches put run under book in the result's history; their sources differ, but both
        // land in the same result fragment.
        assertEquals("book", main.result.viewBinding.tvTitle.text.toString())

        main.result.viewBinding.tvIconBack.performClick()
        host.run(Duration.ofMillis(300))
        assertEquals("run", main.result.viewBinding.tvTitle.text.toString())
        host.run(Duration.ofMillis(700))
        assertEquals(1f, main.result.viewBinding.tvTitle.alpha)
        assertEquals(listOf("v.", "to move quickly on foot"), texts(main.result.viewModel.viewBinding.llExplains))

        host.pass(Duration.ofMillis(600)) // clicks closer than the back button's 500 ms count once
        main.result.viewBinding.tvIconBack.performClick()
        host.run(Duration.ofMillis(300))
        // Back from the first word hides the result and shows the list again.
        assertTrue(main.result.isHidden)
        assertTrue(!main.list.isHidden)
    }
}
