/*
 * Gives every YouTubePlayerListener callback an empty body, so subclasses override only the events
 * they need; the quality, rate, loaded-fraction and API-change callbacks are final, so subclasses
 * cannot handle them.
 */
package youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Open methods keep empty defaults, so an override does not need to call super.
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}

    /**
     * Final here, so no subclass can react to quality changes through this listener.
     */
    final override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, quality: PlaybackQuality) {}

    final override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, rate: PlaybackRate) {}

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}

    /**
     * Final and empty, so subclasses never receive loaded-fraction updates.
     */
    final override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}

    final override fun onApiChange(youTubePlayer: YouTubePlayer) {}
}
