/*
 * Sets the player's startMode to 1, returning null on success and Unit if the assignment throws.
 */
package app.youtube

/**
 * 單一功能：將播放器的 startMode 設為 1
 */
class ResetFlagTask(
    private val player: PlayerController
) : () -> Unit? {
    override fun invoke(): Unit? {
        return try {
            this.player.startMode = 1
            null
        } catch (e: Exception) {
            Unit
        }
    }
}
