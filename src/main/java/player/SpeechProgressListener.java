package player;

import android.speech.tts.UtteranceProgressListener;
import android.view.View;

/**
 * Follows the TTS engine's speech for the attached text player: it shows Play when speaking starts
 * and Paused when it ends. The engine calls back off the main thread, so both are posted to the
 * player's view.
 */
public final class SpeechProgressListener extends UtteranceProgressListener {
    public final TtsPlaybackController controller;

    public SpeechProgressListener(TtsPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStart(String utteranceId) {
        View player = controller.textPlayer;
        if (player != null) {
            player.post(new StateRunnable(controller, 0));
        }
    }

    @Override
    public final void onDone(String utteranceId) {
        View player = controller.textPlayer;
        if (player != null) {
            player.post(new PausedRunnable(controller, 0));
        }
    }

    @Override
    public final void onError(String utteranceId) {
    }
}
