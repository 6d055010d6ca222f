package jobs

import android.webkit.WebView
import android.widget.TextView
import app.link.AppNavigator
import app.notify.CoreKit
import host.AppHost
import java.time.Duration
import org.garratra.dict.R
import org.garratra.mvvm.view.browser.InternalWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 14: the built-in browser, opened by the app's navigator as a daily pick or a settings page does. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    @Test
    fun opensThePageWithItsTitle() {
        val host = AppHost()
        val navigator = CoreKit.getInstance().coreActivityCenter as AppNavigator
        navigator.openInternalWeb(host.app, "page_setting", "FAQ", "https://example.org/faq", false)
        host.settle().run(Duration.ofSeconds(1))

        val web = host.resumed as InternalWebActivity
        assertEquals("FAQ", web.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        val webView = web.findViewById<WebView>(R.id.webView)
        assertEquals("https://example.org/faq", shadowOf(webView).lastLoadedUrl)
    }
}
