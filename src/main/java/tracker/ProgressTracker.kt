package tracker

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Follows the iFrame player's state, second and video length; the controller also moves
 * [currentSecond] itself when it seeks.
 */
class ProgressTracker : AbstractYouTubePlayerListener() {
    var state = PlayerConstants.PlayerState.UNKNOWN
    var currentSecond = 0f
    var maxSecond = 0f

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        this.state = state
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        maxSecond = duration
    }
}
