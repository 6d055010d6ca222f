package jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.webkit.WebView
import org.robolectric.shadows.ShadowNetwork
import app.core3.flattenViews
import app.youtube.PlayerController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import host.AppHost
import keyboard.KeyboardUtils
import org.garratra.mvvm.view.review.ReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The video player: a video question plays its caption's clip in the iFrame player. The test plays the
 * part of the player's web page, which calls the library's bridge as YouTube's iFrame API would.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    private val caption = """"caption":{"captionId":3,"id":3,"duration":3.0,"originalText":"I am proud of it","startAt":12.5,"translatedText":"t"}"""
    private val texts = """"texts":[{"isBlank":false,"text":"I am"},{"isBlank":true,"text":"proud"},{"isBlank":false,"text":"of it"}]"""
    private val videoChoice = """{"text":"proud","textId":965,"question":{"videoChoice":{"answerIndex":1,$caption,$texts,"options":["a","proud","c","d"],"videoId":5,"youtubeId":"abc"}}}"""

    @Test
    fun readyPlayerLoadsTheCaptionsClip() {
        val app = AppHost().app
        val intent = Intent(app, ReviewActivity::class.java)
            .putExtra(KeyboardUtils.INTENT_JSON_DATA, """{"data":{"items":[$videoChoice]}}""")
        val controller = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup()
        LinkSteps.idle(0)
        val review = controller.get()
        // The device reports its network, on which the player view waits before it loads its page.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        LinkSteps.idle(0)
        val webView = review.window.decorView.flattenViews().first { it is WebView } as WebView
        val bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        LinkSteps.idle(0)
        val player = review.player as PlayerController
        assertTrue(player.isInitialized)
        // The clip asked for before the player was ready is asked for once it is.
        assertEquals("javascript:loadVideo('abc',12.5)", shadowOf(webView).lastLoadedUrl)
        assertEquals(12500L, player.currentPosition)
        assertEquals(15500L, player.duration)
    }
}
