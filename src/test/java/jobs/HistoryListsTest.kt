package jobs

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.history3.AllHistoryFragment
import app.history3.ChromeExtensionHistoryFragment
import app.history3.MidaLiaHistoryFragment
import app.history3.ProductHistoryFragment
import app.notify.CoreKit
import app.promotion.PromotionPreferences
import app.tabs2.HistoryTabFragment
import host.AppHost
import java.time.Duration
import org.garratra.dict.R
import org.garratra.mvvm.view.login.LoginActivity
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import product.Product
import state.EnvironmentResolver

/**
 * The History tab: three lists of the user's history (browser extension, videos, all), each
 * behind a login prompt. The history comes from the backend, whose URLs are hidden here, so a
 * list that loads ends in its failed state (the retry row).
 */
@RunWith(RobolectricTestRunner::class)
class HistoryListsTest {
    private val host = AppHost()
    private val kit get() = CoreKit.getInstance()

    /** What a finished login stores: the access token and the user. */
    private fun logIn() {
        kit.coreAuthCenter.setAccessToken("token")
        kit.coreUserInfo.login(null, 7, "Ann", "zh-TW", "zhTW", "ann@example.com", null, null, false, "email")
    }

    private fun openHistory(): HistoryTabFragment {
        host.app.startActivity(MainActivity.FACTORY.createIntent(host.app).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle()
        val main = host.resumed as MainActivity
        main.viewBinding.bottomNavigationView.selectedItemId = R.id.historyTab
        host.run(Duration.ofSeconds(1))
        return main.historyFragment
    }

    private inline fun <reified T> HistoryTabFragment.page(index: Int): T {
        viewBinding.viewPager.setCurrentItem(index, false)
        this@HistoryListsTest.host.run(Duration.ofMillis(500))
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The title and sentence a page's hint header shows, in the user's language (Ann reads zh-TW); its icon shows an image. */
    private fun hintWords(hint: View): List<String> {
        assertNotNull(hint.findViewById<ImageView>(R.id.ivIcon)!!.drawable)
        return listOf(R.id.tvTitle, R.id.tvContent).map { hint.findViewById<TextView>(it)!!.text.toString() }
    }

    private fun ProductHistoryFragment.failed() = adapter!!.networkState?.state == EnvironmentResolver.WAITING

    @Test
    fun historyTabAsksForLoginThenLoadsTheListWhenTheUserLogsIn() {
        // A later start (the guide was watched the first time) goes straight to Main.
        (kit.coreSetting as PromotionPreferences).prefs.edit()
            .putBoolean(PromotionPreferences.ACTIVITY_INTRO_HAS_ALREADY_WATCHED, true).commit()
        val main = host.start().resumed as MainActivity
        main.viewBinding.bottomNavigationView.selectedItemId = R.id.historyTab
        host.run(Duration.ofSeconds(1))
        val tab = main.historyFragment
        assertTrue(tab.isVisible)
        assertEquals(3, tab.viewBinding.tabLayout.tabCount)
        val chrome = tab.page<ChromeExtensionHistoryFragment>(0)
        assertTrue(chrome.viewBinding.llAreaLogin.isShown)
        assertFalse(chrome.viewBinding.flAreaList.isShown)
        assertEquals(emptyList<String>(), AppHost.outOfReach(main) + AppHost.outOfReach(chrome.requireView()))

        chrome.viewBinding.tvBtnLogin.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(LoginActivity::class.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)

        // The login event reaches the page and its list: the prompt gives way to the list, which
        // asks for the browser history and ends in its failed state.
        logIn()
        host.pass(Duration.ofSeconds(1))
        assertFalse(chrome.viewBinding.llAreaLogin.isShown)
        assertTrue(chrome.viewBinding.flAreaList.isShown)
        val list = chrome.childFragmentManager.fragments.filterIsInstance<ProductHistoryFragment>().single()
        assertEquals(Product.ChromeExtension, list.product)
        assertTrue(list.failed())
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(emptyList<String>(), AppHost.outOfReach(chrome.requireView()))
    }

    @Test
    fun eachPageListsItsOwnProductAndItsHintOpensExpandedOnce() {
        logIn()
        val tab = openHistory()
        host.pass(Duration.ofSeconds(1))
        val chrome = tab.page<ChromeExtensionHistoryFragment>(0)
        val prefs = (kit.coreSetting as PromotionPreferences).prefs
        // The hint was sized to its background and shown expanded; later showings start collapsed.
        assertTrue(chrome.viewBinding.appBar.layoutParams.height > 0)
        assertEquals(listOf("瀏覽器紀錄", "你用瀏覽器擴充功能查過的單字會列在這裡。"),
            hintWords(chrome.viewBinding.collapsibleToolbar.root))
        assertFalse(prefs.getBoolean(PromotionPreferences.EXPAND_HISTORY_HINT_CHROME, true))
        chrome.viewBinding.collapsibleToolbar.iconClose.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, chrome.viewBinding.appBar.layoutParams.height)
        assertFalse(chrome.viewBinding.collapsibleToolbar.root.isShown)

        val videos = tab.page<MidaLiaHistoryFragment>(1)
        // The companion app is not installed, so its hint shows.
        assertTrue(videos.viewBinding.collapsibleToolbar.root.isShown)
        assertEquals(listOf("影片紀錄", "你在姊妹應用程式看影片時查過的單字會列在這裡。"),
            hintWords(videos.viewBinding.collapsibleToolbar.root))
        assertEquals(emptyList<String>(), AppHost.outOfReach(videos.requireView()))
        assertFalse(prefs.getBoolean(PromotionPreferences.EXPAND_HISTORY_HINT_MIDALIA, true))
        val all = tab.page<AllHistoryFragment>(2)
        val lists = listOf(chrome, videos, all).map { page ->
            page.childFragmentManager.fragments.filterIsInstance<ProductHistoryFragment>().single()
        }
        assertEquals(listOf(Product.ChromeExtension, Product.MidaLia, Product.All), lists.map { it.product })
        assertTrue(lists.all { it.failed() })
        assertEquals(View.VISIBLE, all.viewBinding.flAreaList.visibility)
        assertEquals(emptyList<String>(), AppHost.outOfReach(all.requireView()))
    }

    @Test
    fun signingOutBringsTheLoginPromptsBack() {
        logIn()
        val tab = openHistory()
        val chrome = tab.page<ChromeExtensionHistoryFragment>(0)
        val videos = tab.page<MidaLiaHistoryFragment>(1)
        assertFalse(videos.viewBinding.llAreaLogin.isShown)
        kit.coreUserInfo.signOut()
        host.run(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, chrome.viewBinding.llAreaLogin.visibility)
        assertEquals(View.GONE, chrome.viewBinding.flAreaList.visibility)
        assertTrue(videos.viewBinding.llAreaLogin.isShown)
        assertFalse(videos.viewBinding.flAreaList.isShown)
    }
}
