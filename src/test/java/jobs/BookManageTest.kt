/*
 * Exercises the screen of a single book with no backend behind it: the options, rename and delete
 * dialogs, edit and blind modes with the back key, the filter dialog, and the review button. Each
 * test opens the screen through open, taps views through tap, and checks visibility, toasts, which
 * dialogs show, and that AppHost.outOfReach finds no shown view the user cannot reach. Requests
 * fail, so the tests expect the network-error toast and an unchanged book, not a saved change.
 */
package jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.link.AppNavigator
import app.notify.CoreKit
import books.Book
import content.ContentType
import host.AppHost
import java.time.Duration
import org.garratra.dict.R
import org.garratra.mvvm.view.book.BookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A book's screen, opened with the intent the overview's book click builds. */
@RunWith(RobolectricTestRunner::class)
class BookManageTest {
    /**
     * One host per test instance; its init rebuilds the kit when an earlier test's Application
     * left it, so the navigator below belongs to this test's Application.
     */
    private val host = AppHost()

    /**
     * openBook only starts the activity. settle opens it, and one second of wall-clock time lets
     * its startup work post back. The cast throws if any other activity ends up on top.
     */
    private fun open(category: ContentType, title: String = "Phrasal verbs"): BookActivity {
        val book = Book(12, title, 3, null, 0, null, category, 1, 1, 1, 3, 0.5f, null)
        (CoreKit.getInstance().coreActivityCenter as AppNavigator).openBook(host.app, book)
        host.settle().pass(Duration.ofSeconds(1))
        return host.resumed as BookActivity
    }

    /**
     * Counts only dialog fragments whose dialog is showing right now, so a fragment that was
     * dismissed but is still attached is not listed.
     */
    private fun BookActivity.showing() = supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }.map { it.javaClass.simpleName }

    /**
     * The 300 ms of main-looper time let click handlers post their work and let dialogs show
     * before the next assertion.
     */
    private fun tap(view: View) {
        view.performClick()
        host.run(Duration.ofMillis(300))
    }

    /**
     * Reads the text from the tvContent view of the custom toast layout, so it throws if the
     * latest toast has no such view.
     */
    private fun lastToast() = ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(R.id.tvContent)!!.text.toString()

    @Test
    fun renamingAUserBookFromItsOptionsRunsToTheRequestsFailure() {
        val book = open(ContentType.UserCustomized)
        val screen = book.viewBinding
        assertEquals("Phrasal verbs", screen.tvBookTitle.text.toString())
        // A user-customized book has a single tab.
        assertEquals(1, screen.tabLayout.tabCount)
        assertEquals(emptyList<String>(), AppHost.outOfReach(book))

        tap(screen.tvIconMore)
        assertEquals("Phrasal verbs", book.bookOptionDialog.viewBinding.tvTitle.text.toString())
        assertEquals(emptyList<String>(), AppHost.outOfReach(book.bookOptionDialog))
        tap(book.bookOptionDialog.viewBinding.llRename)
        assertEquals(listOf("RenameBookDialog"), book.showing())
        val rename = book.renameBookDialog.viewBinding
        assertEquals("Phrasal verbs", rename.etBookTitle.text.toString())
        assertEquals(emptyList<String>(), AppHost.outOfReach(book.renameBookDialog))

        rename.etBookTitle.setText("Idioms")
        tap(rename.tvActionPositive)
        // Two more seconds on the wall clock let the rename request fail on its real thread and
        // post its error back to the main looper.
        host.pass(Duration.ofSeconds(2))
        // No backend here: the rename request fails, the dialog says so and stays, the title stays.
        assertTrue(lastToast().startsWith(book.getString(R.string.core_common_network_error_network_something_wrong)))
        assertEquals(listOf("RenameBookDialog"), book.showing())
        assertEquals("Phrasal verbs", screen.tvBookTitle.text.toString())
    }

    @Test
    fun onlyAUsersOwnBookOffersOptionsDeleteAndMove() {
        val own = open(ContentType.UserCustomized).viewBinding
        assertEquals(View.VISIBLE, own.tvIconMore.visibility)
        assertEquals(View.VISIBLE, own.llBtnEditBarDelete.visibility)
        assertEquals(View.VISIBLE, own.llBtnEditBarMoveTo.visibility)

        // A second open stacks the default book on top of the first; the host pauses and stops the
        // first, and resumed returns the new one.
        val saved = open(ContentType.UserDefault)
        // The default book shows its fixed name, and can be copied from but not changed.
        assertEquals(saved.getString(R.string.view_my_book_block), saved.viewBinding.tvBookTitle.text.toString())
        assertEquals(View.GONE, saved.viewBinding.tvIconMore.visibility)
        assertEquals(View.GONE, saved.viewBinding.llBtnEditBarDelete.visibility)
        assertEquals(View.GONE, saved.viewBinding.llBtnEditBarMoveTo.visibility)
        assertEquals(View.VISIBLE, saved.viewBinding.llBtnEditBarCopyTo.visibility)
    }

    @Test
    fun editAndBlindModesAndTheBackKey() {
        val book = open(ContentType.UserCustomized)
        val screen = book.viewBinding
        tap(screen.tvIconEdit)
        assertTrue(book.isEditMode)
        assertEquals(View.VISIBLE, screen.llAreaEditorBar.visibility)
        assertEquals(View.GONE, screen.tvIconEdit.visibility)
        assertEquals(emptyList<String>(), AppHost.outOfReach(book))
        // Nothing is selected in the empty list: copying says so and opens nothing.
        tap(screen.llBtnEditBarCopyTo)
        // With nothing selected the copy action shows only this toast, and the empty showing list
        // proves that no move or copy dialog opened.
        assertEquals(book.getString(R.string.activity_book_no_selected_items), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), book.showing())

        // Back first leaves edit mode, then closes the screen.
        book.onBackPressed()
        assertFalse(book.isEditMode)
        assertFalse(book.isFinishing)

        tap(screen.tvIconBlindMode)
        // Blind mode is held on allFragment, and the icon switches to the eye glyph.
        assertTrue(book.allFragment.showBlindMode)
        assertEquals(book.getString(R.string.icon_eye), screen.tvIconBlindMode.text.toString())
        assertEquals(emptyList<String>(), AppHost.outOfReach(book))
        book.onBackPressed()
        assertTrue(book.isFinishing)
    }

    @Test
    fun filterAppliesAChangedSelectionAndReopensWithTheAppliedOne() {
        val book = open(ContentType.UserCustomized)
        val screen = book.viewBinding
        val filter = book.textFilterDialog
        tap(screen.tvIconFilter)
        assertEquals(emptyList<String>(), AppHost.outOfReach(filter))
        tap(filter.viewBinding.tvBtnDifficultyA1)
        tap(filter.viewBinding.btnPositive)
        assertEquals(book.getString(R.string.icon_filter_check), screen.tvIconFilter.text.toString())
        // Applying A1 narrows the fragment's request to exactly one CEFR level, and the icon
        // switches to its checked form.
        assertEquals("A1", book.allFragment.textFilterRequestData.cefrLevel!!.single().toString())

        // A choice closed without applying is dropped when the dialog shows again.
        host.pass(Duration.ofSeconds(1))
        tap(screen.tvIconFilter)
        tap(filter.viewBinding.tvBtnDifficultyB1)
        tap(filter.viewBinding.tvIconClose)
        host.pass(Duration.ofSeconds(1))
        tap(screen.tvIconFilter)
        // After reopening, the applied A1 keeps its selected background, and B1, which was closed
        // without applying, has none.
        assertNotNull(filter.viewBinding.tvBtnDifficultyA1.background)
        assertNull(filter.viewBinding.tvBtnDifficultyB1.background)

        // Reset, then apply, restores the plain filter icon and closes the dialog.
        tap(filter.viewBinding.tvIconReset)
        host.pass(Duration.ofSeconds(1))
        tap(filter.viewBinding.btnPositive)
        assertEquals(book.getString(R.string.icon_filter), screen.tvIconFilter.text.toString())
        assertEquals(emptyList<String>(), book.showing())
    }

    @Test
    fun deletingABookAsksWithItsTitleAndRunsToTheRequestsFailure() {
        // A user-imported book also offers delete, and its title appears in the dialog's heading.
        val book = open(ContentType.UserImported, "Film words")
        tap(book.viewBinding.tvIconMore)
        tap(book.bookOptionDialog.viewBinding.llDelete)
        val delete = book.deleteBookDialog.viewBinding
        assertEquals(book.getString(R.string.dialog_delete_book_title, "Film words"), delete.titleView.text.toString())
        assertEquals(emptyList<String>(), AppHost.outOfReach(book.deleteBookDialog))
        tap(delete.tvActionPositive)
        host.pass(Duration.ofSeconds(2))
        assertTrue(lastToast().startsWith(book.getString(R.string.core_common_network_error_network_something_wrong)))
        // The failed delete leaves the book screen open instead of finishing it.
        assertFalse(book.isFinishing)
    }

    @Test
    fun goReviewAsksForTheBooksQuestionsAndRunsToTheRequestsFailure() {
        val book = open(ContentType.UserCustomized)
        tap(book.viewBinding.llBtnGoReview)
        host.pass(Duration.ofSeconds(2))
        // No backend here: the questions' request fails, the book says so and stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(book.getString(R.string.core_common_network_error_network_something_wrong)))
        // The review screen never opens, so the book stays the resumed activity on the host's
        // stack.
        assertTrue(host.resumed === book)
        assertFalse(book.isFinishing)
    }
}
