/*
 * Declares starting, pausing and stopping playback, along with refreshing progress, play state and
 * network state.
 */
package player

import com.midalia.core.view.player.CoreTextPlayer

interface PlaybackController {
    fun startPlayback()

    fun pausePlayback()

    fun updateProgress()

    fun updatePlayState(playState: CoreTextPlayer.PlayState)

    fun updateNetworkState(networkState: CoreTextPlayer.NetworkState)

    fun stopPlayback()
}
