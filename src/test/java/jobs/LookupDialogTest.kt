/*
 * Exercises word lookups inside the word-detail popup. A helper opens TextDetailPopupActivity for
 * a word through the navigator and returns its single TextDetailRootFragment; the tests then reach
 * child fragments and dialogs through the fragment managers of the popup and the fragment. A long
 * press on an example sentence opens TextSearchDialog for the word under the stored touch offset,
 * and its search icon loads that word into the popup. The telescope button opens TelescopeDialog,
 * whose content depends on whether a user is signed in. The host is built only once the bundled
 * dictionary is installed.
 */
package jobs

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.dialog2.TelescopeDialog
import app.dialog2.TextSearchDialog
import app.link.AppNavigator
import app.notify.CoreKit
import app.promotion.PromotionHolder
import app.text.data.TelescopeTextsData
import app.text.data.TextInfoData
import app.textdetail.TextDetailExampleSentenceFragment
import app.textdetail.TextDetailRootFragment
import com.midalia.core.view.textview.CoreTextSearchTextView
import host.AppHost
import java.time.Duration
import org.garratra.mvvm.view.dialog.text.TextDetailPopupActivity
import org.garratra.mvvm.view.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import state.ViewState

/** The quick lookup dialog from a long-pressed word, and the related-word explorer. */
@RunWith(RobolectricTestRunner::class)
class LookupDialogTest {
    /**
     * awaitDictionary returns only once the local database reports ready, and throws when its
     * tries run out.
     */
    private val host = AppHost().awaitDictionary()

    /**
     * Opens the popup with the home page as its source, settles, then lets half a second pass for
     * the word to load. single() throws unless exactly one root fragment is attached.
     */
    private fun openPopup(word: String): TextDetailRootFragment {
        (CoreKit.getInstance().coreActivityCenter as AppNavigator).openTextDetailPopup(host.app, "page_home", word)
        host.settle().run(Duration.ofMillis(500))
        val popup = host.resumed as TextDetailPopupActivity
        return popup.supportFragmentManager.fragments.filterIsInstance<TextDetailRootFragment>().single()
    }

    /**
     * Flattens a view tree depth first, each group before its children. Unlike texts, it keeps
     * hidden views and views that are not text.
     */
    private fun views(v: android.view.View): List<android.view.View> =
        if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    @Test
    fun aLongPressedWordOpensItsQuickLookupWhoseSearchShowsItInThePopup() {
        val detail = openPopup("cat")
        // Tab index 2 is Sentences; the !! fails the test if the tab is missing.
        detail.viewBinding.tabLayout.getTabAt(2)!!.select()
        host.run(Duration.ofMillis(300))
        val popup = detail.requireActivity() as TextDetailPopupActivity
        assertEquals(emptyList<String>(), AppHost.outOfReach(popup))
        val sentences = detail.childFragmentManager.fragments.filterIsInstance<TextDetailExampleSentenceFragment>().single()
        // single throws unless exactly one sentence view has this exact text.
        val sentence = views(sentences.viewBinding.llContent).filterIsInstance<CoreTextSearchTextView>()
            .single { it.text.toString() == "The cat is sleeping on a book." }
        // In "The cat is sleeping on a book." the word "book" starts at index 25, so the offset is
        // 27: inside the word, not at its edge.
        sentence.touchOffset = sentence.text.indexOf("book") + 2 // where the finger rests
        sentence.performLongClick()
        host.run(Duration.ofMillis(300))

        // The lookup dialog is attached to the popup activity, not to the detail fragment.
        val lookup = popup.supportFragmentManager.fragments.filterIsInstance<TextSearchDialog>().single()
        assertEquals("book", lookup.viewBinding.tvText.text.toString())
        // Part-of-speech labels and their definitions come interleaved in layout order.
        assertEquals(listOf("n.", "a set of printed pages bound together", "v.", "to arrange to have a seat or room later"),
            texts(lookup.viewBinding.explainsLayout))
        assertEquals(emptyList<String>(), AppHost.outOfReach(lookup))

        // The search icon loads the dialog's word into the popup's detail, in place of cat.
        lookup.viewBinding.tvIconSearch.performClick()
        host.run(Duration.ofMillis(300))
        assertEquals("book", detail.viewModel.realmWord)
        assertEquals(listOf("n.", "a set of printed pages bound together", "v.", "to arrange to have a seat or room later"),
            texts(detail.viewBinding.llExplains))
        // The popup's back returns to the word looked up before.
        popup.viewBinding.tvIconBack.performClick()
        host.run(Duration.ofMillis(300))
        assertEquals("cat", detail.viewModel.realmWord)
    }

    @Test
    fun aWordTheDictionaryLacksEndsItsLookupWithNoResultWhenTheRequestFails() {
        val detail = openPopup("cat")
        detail.viewBinding.tabLayout.getTabAt(2)!!.select()
        host.run(Duration.ofMillis(300))
        val sentences = detail.childFragmentManager.fragments.filterIsInstance<TextDetailExampleSentenceFragment>().single()
        val sentence = views(sentences.viewBinding.llContent).filterIsInstance<CoreTextSearchTextView>()
            .single { it.text.toString() == "The cat is sleeping on a book." }
        // "sleeping" starts at index 11, so the offset is 13. The bundled dictionary has no entry
        // for it, so the lookup falls to a request, which fails.
        sentence.touchOffset = sentence.text.indexOf("sleeping") + 2
        sentence.performLongClick()
        // Two seconds pass so that the failed request's toast is in place before it is read.
        host.pass(Duration.ofSeconds(2))

        // The kit's toast carries its words in its own view.
        assertEquals(listOf("No result"), texts(ShadowToast.getLatestToast().view!!))
        // A lookup dialog may have been created, but none may be showing once the lookup has ended
        // without a result.
        assertFalse((detail.requireActivity() as TextDetailPopupActivity).supportFragmentManager.fragments
            .filterIsInstance<TextSearchDialog>().any { it.isVisible })
    }

    @Test
    fun theExplorerListsTheRelatedWordsOfASignedInSearch() {
        // A signed-in user with a token, so the failing request does not sign them out.
        CoreKit.getInstance().coreAuthCenter.setAccessToken("token")
        (CoreKit.getInstance().coreUserInfo as PromotionHolder)
            .login(null, 7, "Amy", "enUS", "enUS", "amy@example.com", null, null, false, "email")
        val detail = openPopup("book")
        detail.viewBinding.ivBtnTelescope.performClick()
        // One second passes for the explorer dialog to be attached before it is looked up.
        host.pass(Duration.ofSeconds(1))
        val explorer = (detail.requireActivity() as TextDetailPopupActivity)
            .supportFragmentManager.fragments.filterIsInstance<TelescopeDialog>().single()
        // The state a successful search publishes.
        (explorer.viewModel.result as MutableLiveData).value =
            ViewState.Success(TelescopeTextsData(listOf(TextInfoData(2, "book"), TextInfoData(3, "rain"))))
        // Idling the main looper lets the list's adapter and layout catch up with the newly set
        // state.
        shadowOf(Looper.getMainLooper()).idle()

        // Two items for the two TextInfoData entries; containsAll allows other texts in the rows.
        assertEquals(2, explorer.viewBinding.recyclerView.adapter!!.itemCount)
        assertTrue(texts(explorer.viewBinding.recyclerView).containsAll(listOf("book", "rain")))
    }

    @Test
    fun theExplorerAsksALoggedOutUserToLogIn() {
        val detail = openPopup("book")
        detail.viewBinding.ivBtnTelescope.performClick()
        host.run(Duration.ofMillis(500))
        val explorer = detail.requireActivity().let { it as TextDetailPopupActivity }
            .supportFragmentManager.fragments.filterIsInstance<TelescopeDialog>().single()
        assertTrue(explorer.isVisible)
        // The explorer's query is the word the popup shows.
        assertEquals("book", explorer.viewModel.query)
        // Logged out, the network section shows only its login button's text.
        assertEquals(listOf("Login"), texts(explorer.viewBinding.sectionNetworkContentView))
        assertEquals(emptyList<String>(), AppHost.outOfReach(explorer))

        explorer.viewBinding.sectionNetworkContentView.getLoginButton().performClick()
        // 600 ms pass before the resumed activity is read, giving the login screen time to start.
        host.pass(Duration.ofMillis(600))
        assertTrue(host.resumed is LoginActivity)
    }
}
