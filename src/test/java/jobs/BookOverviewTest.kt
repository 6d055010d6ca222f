package jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.book.dialog.AddBookDialog
import app.notify.CoreKit
import host.AppHost
import io.realm.Realm
import java.time.Duration
import login.LoginDialog
import org.garratra.dict.R
import org.garratra.mvvm.model.data.database.user.BookExtraInfo
import org.garratra.mvvm.view.GuideActivity
import org.garratra.mvvm.view.block.book.FilteredBooksBlockView
import org.garratra.mvvm.view.block.book.MyBookBlockView
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Book tab's overview of the user's books, and creating a book. */
@RunWith(RobolectricTestRunner::class)
class BookOverviewTest {
    private val host = AppHost()

    /** From the start: the first launch's guide is skipped, then the Book tab is tapped. */
    private fun openBookTab(): MainActivity {
        host.start()
        (host.resumed as? GuideActivity)?.let { it.binding.btnSkip.performClick(); host.run(Duration.ofMillis(500)) }
        val main = host.resumed as MainActivity
        main.findViewById<View>(R.id.bookTab)!!.performClick()
        host.run(Duration.ofSeconds(1))
        return main
    }

    private fun myBooks(main: MainActivity) =
        main.findViewById<MyBookBlockView>(R.id.myBookBlockView)!!.binding.recyclerView

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.view(id: Int) = findViewById<View>(id)!!
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun showing(main: MainActivity) = main.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }.map { it.javaClass.simpleName }

    /** What a sign-in leaves, as the sign-in steps store it: an access token, then the profile. */
    private fun logIn() = CoreKit.getInstance().run {
        coreAuthCenter.setAccessToken("token")
        coreUserInfo.login(null, 7, "Ann", coreUserInfo.language2, coreUserInfo.dictionaryMode, "ann@example.org", null, null, false, "email")
    }

    @Test
    fun guestSeesTheLocalSavedBookAndOpeningItAsksToLogIn() {
        val main = openBookTab()
        val list = myBooks(main)
        // A guest's books are the local default book, then the add-book cell.
        assertEquals(2, list.adapter!!.itemCount)
        val saved = row(list, 0)
        assertEquals(main.getString(R.string.view_my_book_block), saved.text(R.id.tvTitle))
        // The exam, starred and scenario blocks ask for their books as they are built; with no backend each ends on Retry.
        for (id in listOf(R.id.examBooksBlockView, R.id.savedBooksBlockView, R.id.scenarioBooksBlockView)) {
            val section = main.findViewById<FilteredBooksBlockView>(id)!!.binding.sectionNetworkContentView
            assertTrue(section.isRetryState() && section.viewBinding.tvBtnRetry.isShown)
        }
        assertEquals(emptyList<String>(), AppHost.outOfReach(main))

        saved.performClick()
        host.run(Duration.ofMillis(500))
        assertEquals(listOf("LoginDialog"), showing(main))
        assertNull(shadowOf(host.app).peekNextStartedActivity())
    }

    @Test
    fun aGuestsStarAndAddBookAskToLogInAndChangeNothing() {
        val main = openBookTab()
        val list = myBooks(main)
        val star = row(list, 0).text(R.id.tvIconStar)
        row(list, 0).view(R.id.tvIconStar).performClick()
        host.run(Duration.ofMillis(700))
        row(list, 1).view(R.id.llBtnAdd).performClick()
        host.run(Duration.ofMillis(500))
        // Each asks for its own login.
        assertEquals(listOf("LoginDialog", "LoginDialog"), showing(main))
        assertFalse("AddBookDialog" in showing(main))
        assertEquals(star, row(list, 0).text(R.id.tvIconStar))
    }

    @Test
    fun signedInTheStarIsStoredAndCreatingABookRunsToTheRequestsFailure() {
        val main = openBookTab()
        logIn()
        host.pass(Duration.ofSeconds(1))
        val list = myBooks(main)
        val stored = { Realm.getDefaultInstance().where(BookExtraInfo::class.java).equalTo("id", -1).findFirst() }
        val before = stored()?.saved ?: false
        row(list, 0).view(R.id.tvIconStar).performClick()
        host.run(Duration.ofMillis(700))
        // The star flips the default book's saved flag in the user realm, and the row follows it.
        assertEquals(!before, stored()!!.saved)
        assertEquals(main.getString(if (before) R.string.icon_star_stroke else R.string.icon_star_solid), row(list, 0).text(R.id.tvIconStar))
        // The default book has no options to rename or delete it.
        row(list, 0).performLongClick()
        host.run(Duration.ofMillis(500))
        assertEquals(emptyList<String>(), showing(main))

        val block = main.findViewById<MyBookBlockView>(R.id.myBookBlockView)!!
        // No backend here: the user's books request fails, and the list with its add-book cell stays.
        assertTrue(block.binding.recyclerView.isShown)
        assertEquals(emptyList<String>(), AppHost.outOfReach(main))

        row(myBooks(main), 1).view(R.id.llBtnAdd).performClick()
        host.run(Duration.ofMillis(500))
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<AddBookDialog>().single()
        assertTrue(dialog.isDialogShowing())
        assertEquals(emptyList<String>(), AppHost.outOfReach(dialog))
        // A blank title sends nothing.
        dialog.viewBinding.etBookTitle.setText("   ")
        dialog.viewBinding.tvActionPositive.performClick()
        host.pass(Duration.ofSeconds(1))
        assertNull(dialog.viewModel.favorites.value)

        dialog.viewBinding.etBookTitle.setText("Verbs")
        dialog.viewBinding.tvActionPositive.performClick()
        host.pass(Duration.ofSeconds(2))
        val toast = ShadowToast.getLatestToast()!!.view!!.text(R.id.tvContent)
        assertTrue(toast, toast.startsWith(main.getString(R.string.core_common_network_error_network_something_wrong)))
        assertTrue(dialog.isDialogShowing())
    }
}
