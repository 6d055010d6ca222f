/*
 * Forwards host lifecycle events to a TtsPlaybackController. On pause it pauses playback and stops
 * speech. On destroy it releases the media player, clears pendingStart, then stops and shuts down
 * the TTS engine, swallowing any exception from that. Resume does nothing.
 */
package com.midalia.core.view.player

import android.speech.tts.TextToSpeech
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import player.TtsPlaybackController

class IntiLifeCycleObserver internal constructor(
    private val textPlayer: TtsPlaybackController
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        textPlayer.pausePlayback()
        textPlayer.tts?.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        textPlayer.releaseMediaPlayer()
        textPlayer.pendingStart = false
        textPlayer.tts?.let {
            try {
                it.stop()
                it.shutdown()
            } catch (ie: Exception) {
                // no-op
            }
        }
    }

}
