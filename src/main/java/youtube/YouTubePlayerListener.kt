/*
 * Declares the callbacks a YouTubePlayer listener receives, each passing the player that raised
 * the event; implementers must provide all ten, or extend AbstractYouTubePlayerListener for empty
 * defaults.
 */
package youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/***
 * An interface which can be used to get callback functions of life-cycle of an [YouTubePlayer].
 */
interface YouTubePlayerListener {
    fun onReady(youTubePlayer: YouTubePlayer)

    /**
     * Passes the library's PlayerState so implementers can react to each playback state change.
     */
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)

    /**
     * AbstractYouTubePlayerListener makes this one final, so its subclasses cannot handle quality
     * changes.
     */
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, quality: PlaybackQuality)

    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, rate: PlaybackRate)

    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)

    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)

    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)

    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)

    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)

    fun onApiChange(youTubePlayer: YouTubePlayer)
}
