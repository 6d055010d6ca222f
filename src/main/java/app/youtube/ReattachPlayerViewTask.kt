/*
 * Drops the controller's current YouTube player and, when the window's CorePlayerView no longer
 * holds the official player fragment, rebuilds that view's content. It first marks the controller
 * as restoring and saves the position. It then clears the connection flags and releases the remote
 * player; onInitializationSuccess later reloads the current video at savedPosition. The result is
 * null only when no CorePlayerView is found, and Unit otherwise, even when the view is left as is.
 */
package app.youtube

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.core3.ViewUtils
import com.midalia.core.base.player.component.CorePlayerView

/**
 * 單一功能：釋放目前的播放器；若 CorePlayerView 的 YouTube Fragment 已被移除，則重建播放容器並重新掛載
 */
class ReattachPlayerViewTask(
    private val controller: YouTubePlayerController
) : () -> Unit? {
    override fun invoke(): Unit? {
        val activity: CoreYoutubeActivityRef = this.controller.coreYoutubeActivity
        val playerView: View = activity.window.decorView
        // flattenViews over the decor view covers the whole window, and the first CorePlayerView
        // found is used.
        val playerView2 = ViewUtils.flattenViews(playerView)
            .firstOrNull { it is CorePlayerView } as? CorePlayerView
        // The flags and position are captured in this order because startPosition returns 0
        // once apiConnected is false, so the position must be read first.
        this.controller.restoring = true
        this.controller.savedPosition = this.controller.startPosition
        this.controller.apiConnected = false
        this.controller.playerReady = false
        val localPlayer = this.controller.remotePlayer
        if (localPlayer != null) {
            localPlayer.release()
        }
        this.controller.remotePlayer = null
        if (playerView2 == null) {
            return null
        }
        val hostActivity: FragmentActivity? = ViewUtils.findHostActivity(playerView2)
        // With no FragmentActivity host, or with the tagged fragment still registered, the player
        // is released but the view is not rebuilt.
        if (hostActivity == null || hostActivity.supportFragmentManager
                .findFragmentByTag("TAG_YOUTUBE_OFFICIAL_PLAYER_FRAGMENT") != null
        ) {
            return Unit
        }
        // Empties both the player view and the old content view's parent, so the new binding
        // becomes the only content.
        playerView2.removeAllViews()
        (playerView2.contentView.parent as? ViewGroup)?.removeAllViews()
        val currentActivity: Activity? = ViewUtils.findHostActivity(playerView2)
        // Skipped while the activity is finishing, so nothing is inflated into a closing screen.
        if (currentActivity != null && !currentActivity.isFinishing) {
            playerView2.viewBinding = playerView2.inflateViewBinding()
            playerView2.contentView = playerView2.viewBinding.root
            playerView2.gravity = 17
            playerView2.addView(
                playerView2.contentView,
                LinearLayout.LayoutParams(
                    playerView2.layoutWidth,
                    playerView2.layoutHeight
                )
            )
        }
        return Unit
    }
}

private typealias CoreYoutubeActivityRef = app.handler.CoreYoutubeActivity<*>
