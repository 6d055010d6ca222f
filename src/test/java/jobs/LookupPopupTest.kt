package jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.link.AppNavigator
import app.notify.CoreKit
import app.textdetail.TextDetailRootFragment
import host.AppHost
import java.time.Duration
import org.garratra.mvvm.view.dialog.text.TextDetailPopupActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A word in a list opens the word-detail popup, which looks it up in the bundled dictionary. */
@RunWith(RobolectricTestRunner::class)
class LookupPopupTest {
    @Test
    fun popupShowsTheWordsDefinitionsAndPronunciation() {
        val host = AppHost().awaitDictionary()
        (CoreKit.getInstance().coreActivityCenter as AppNavigator).openTextDetailPopup(host.app, "page_home", "book")
        host.settle().run(Duration.ofSeconds(1))

        val popup = host.resumed as TextDetailPopupActivity
        val detail = popup.supportFragmentManager.fragments.filterIsInstance<TextDetailRootFragment>().single()
        val view = detail.viewBinding
        assertEquals(
            listOf("n.", "a set of printed pages bound together", "v.", "to arrange to have a seat or room later"),
            texts(view.llExplains)
        )
        assertEquals("US bʊk", view.tvPhoneticSymbolUs.text.toString())
        assertEquals(listOf("Videos", "Related", "Sentences"), (0 until view.tabLayout.tabCount).map { view.tabLayout.getTabAt(it)!!.text })
        assertEquals(emptyList<String>(), AppHost.outOfReach(popup))
    }
}

/** The non-empty texts a view shows, in layout order (views set invisible or gone are left out). */
internal fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
    else -> emptyList()
}

/** Lets the Application's installer thread unpack the bundled dictionary, as the screens wait for it. */
internal fun AppHost.awaitDictionary(): AppHost {
    val local = (CoreKit.getInstance().coreDatabase as org.garratra.module.database.Database).localDatabase
    var tries = 0
    while (!local.isReady && tries++ < 100) { run(Duration.ofMillis(100)); Thread.sleep(20) }
    check(local.isReady) { "the bundled dictionary did not install" }
    return this
}
