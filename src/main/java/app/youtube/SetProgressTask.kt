/*
 * Pushes one progress value to the player, its seek bar and its progress tracker, only while the
 * player is initialized and valid; any exception stops the remaining steps silently.
 */
package app.youtube

/**
 * 單一功能：將播放進度同步到播放器、進度條與進度追蹤器
 */
class SetProgressTask(
    private val player: PlayerController,
    private val progress: Float
) : () -> Unit {
    override fun invoke() {
        if (this.player.isInitialized) {
            if (this.player.isPlayerValid) {
                try {
                    this.player.player?.seekTo(this.progress)
                    // toInt truncates, so a progress of 12.9 shows as 12 on the bar.
                    this.player.seekBar?.progress = this.progress.toInt()
                    if (this.player.player != null) {
                        this.player.progressTracker.currentSecond = this.progress
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
