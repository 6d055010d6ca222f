/*
 * Tick action of the progress timer. It reads the play-when-ready result and records any change in
 * the player's state. Only on a change does it restart the timer, using startTime or
 * defaultPosition as the period.
 */
package app.handler

class PlayerStateUpdater(private val player: CoreYoutubeActivityPlayer) : () -> Unit {
    override fun invoke() {
        player.apply {
            val playWhenReady = setPlayWhenReady(false)

            // Ticks that bring no change leave the running timer untouched.
            if (playWhenReady && state != CoreYoutubeActivityPlayer.PLAY) {
                state = CoreYoutubeActivityPlayer.PLAY
                scheduleProgress(startTime)
            } else if (!playWhenReady && state != CoreYoutubeActivityPlayer.PAUSE) {
                state = CoreYoutubeActivityPlayer.PAUSE
                scheduleProgress(defaultPosition)
            }
        }
    }
}
