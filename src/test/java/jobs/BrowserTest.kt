/*
 * Drives the in-app browser activity through AppNavigator.openInternalWeb under Robolectric and
 * checks what it shows, which cookies it sets and how its WebViewClient and options popup behave.
 * Each test builds a fresh AppHost, opens the page, then lets the host settle and run for a second
 * so the browser is the resumed activity before any view is read. Views are found by id on the
 * resumed InternalWebActivity, and Robolectric shadows supply the WebView's last loaded URL and
 * its client. App links leave an activity start in Robolectric's queue, which LinkSteps.started
 * takes off and whose JSON extra is parsed with the app's Gson.
 */
package jobs

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import app.core3.AppInfo
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.widget.TextView
import app.link.AppNavigator
import app.notify.CoreKit
import app.promotion.PromotionHolder
import host.AppHost
import java.time.Duration
import org.garratra.dict.R
import org.garratra.mvvm.view.browser.InternalWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The built-in browser, opened by the app's navigator as a daily pick or a settings page does. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    @Test
    fun opensThePageWithItsTitle() {
        val host = AppHost()
        val navigator = CoreKit.getInstance().coreActivityCenter as AppNavigator
        navigator.openInternalWeb(host.app, "page_setting", "FAQ", "https://example.org/faq", false)
        // The cast on the next line depends on this wait having brought InternalWebActivity to the
        // resumed state.
        host.settle().run(Duration.ofSeconds(1))

        val web = host.resumed as InternalWebActivity
        // The title passed to openInternalWeb is the one tvTitle shows.
        assertEquals("FAQ", web.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        val webView = web.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView shadow records the last URL given to loadUrl, so this proves the
        // page was requested without touching the network.
        assertEquals("https://example.org/faq", shadowOf(webView).lastLoadedUrl)
        // An empty list from AppHost.outOfReach over the whole activity is the passing result.
        assertEquals(emptyList<String>(), AppHost.outOfReach(web))
    }

    @Test
    fun aSignedInUsersTokenIsNotSentToAnOutsidePage() {
        // A signed-in user is put in place before the browser opens, so the cookie check below
        // runs in the case where a token exists.
        val host = AppHost()
        (CoreKit.getInstance().coreUserInfo as PromotionHolder)
            .login(null, 7, "Amy", "enUS", "enUS", "amy@example.com", null, null, false, "email")
        val navigator = CoreKit.getInstance().coreActivityCenter as AppNavigator
        // This call passes no title and leaves off the last argument, so openInternalWeb's default
        // for it applies.
        navigator.openInternalWeb(host.app, "page_browser_web_from_outside", null, "https://example.org/promo")
        host.settle().run(Duration.ofSeconds(1))

        assertTrue(host.resumed is InternalWebActivity)
        // getCookie returns null when no cookie is set for the URL; orEmpty turns that into an
        // empty string so contains can still be called.
        assertFalse(CookieManager.getInstance().getCookie("https://example.org/promo").orEmpty().contains("accessToken"))
    }

    @Test
    fun appLinksGoToTheMediatorAndCopyLinkCopiesThePage() {
        val host = AppHost()
        val navigator = CoreKit.getInstance().coreActivityCenter as AppNavigator
        navigator.openInternalWeb(host.app, "page_setting", "FAQ", "https://example.org/faq", false)
        host.settle().run(Duration.ofSeconds(1))
        val web = host.resumed as InternalWebActivity
        val webView = web.findViewById<WebView>(R.id.webView)!!
        // The client the activity installed on its WebView, read from Robolectric's shadow, is
        // called directly below.
        val client = shadowOf(webView).webViewClient

        // false means the WebView loads the web link itself; true on the next line means the
        // client took the app-scheme link for the app to handle.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/next"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "dictapp://open?appPage=settings"))
        // The taken link shows up as a recorded mediator start; LinkSteps.started consumes it, and
        // its JSON extra is parsed back into CoreTransferMediatorData.
        val data = AppInfo.getGson().fromJson(LinkSteps.started(host.app)!!
            .getStringExtra(CoreTransferMediatorActivity.intentDataKey), CoreTransferMediatorData::class.java)
        assertEquals("dictapp://open?appPage=settings", data.link!!.url)

        // Idling the main looper after the click runs posted work, so the popup is showing when it
        // is checked.
        web.findViewById<android.view.View>(R.id.tvIconMore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.optionsPopup.popupWindow.isShowing)
        // The popup's views sit in their own window, so outOfReach is run over the popup content's
        // root view rather than over the activity.
        assertEquals(emptyList<String>(), AppHost.outOfReach(web.optionsPopup.popupWindow.contentView!!.rootView))
        web.optionsPopup.viewBinding.tvCopyLink.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = web.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the page the browser loaded, not the app link that was offered to the
        // client earlier.
        assertEquals("https://example.org/faq", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
