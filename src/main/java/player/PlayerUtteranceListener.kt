/*
 * Relays text-to-speech utterance progress to a text player. Start and finish each set its play
 * state through its UI handler, finish also calls its completion listener, and errors are ignored.
 */
package player

import android.speech.tts.UtteranceProgressListener
import com.midalia.core.view.player.CoreTextPlayer
import androidx.viewbinding.ViewBinding as TextPlayerContent

class PlayerUtteranceListener(private val player: CoreTextPlayer<TextPlayerContent>) : UtteranceProgressListener() {

    override fun onDone(utteranceId: String?) {
        player.uiHandler.post { player.playState = CoreTextPlayer.PlayState.Paused }
        // Called directly on the callback's thread rather than posted, so it can run before the
        // Paused state queued above is applied.
        player.playCompletedListener?.invoke()
    }

    override fun onStart(utteranceId: String?) {
        player.uiHandler.post { player.playState = CoreTextPlayer.PlayState.Play }
    }

    override fun onError(utteranceId: String?) {
    }

    companion object {
        @JvmField
        val NO_FLAGS = 0
    }
}
