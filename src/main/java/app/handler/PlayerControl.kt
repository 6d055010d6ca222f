/*
 * Contract for a video player driven by CoreYoutubeActivityPlayer and CoreYoutubeActivity:
 * position, duration and status queries, transport commands, and start and end offsets. Positions
 * and offsets are in milliseconds, and setRange passes null to setStartOffset or setEndOffset for
 * an absent bound.
 */
package app.handler

interface PlayerControl {
    val currentPosition: Long? // millis
    val duration: Long? // millis
    val playbackTime: Long
    val isPlaying: Boolean
    val isSeeking: Boolean
    val isEnded: Boolean
    val isReady: Boolean
    /**
     * PlayerStateUpdater and syncPlaybackPosition treat the Boolean result as whether playback
     * should run.
     */
    fun setPlayWhenReady(state: Boolean): Boolean
    fun seekTo(position: Long)
    fun seekAndPlay(start: Long, buffer: Boolean = true)
    fun seekAndPause(to: Long)
    fun play()
    fun pause()
    fun stop()

    fun reset()
    fun release()
    fun loadVideo(url: String, position: Float? = null)
    fun setMuted(muted: Boolean)
    fun setLooping(looping: Boolean)
    fun setSpeed(speed: Float)

    fun setStartOffset(startOffset: Long?)
    fun setEndOffset(endOffset: Long?)

    val defaultPosition: Long
    val startPosition: Long
    val startTime: Long

    fun clearListeners()
    fun destroy()
}
