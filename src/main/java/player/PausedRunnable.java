/*
 * Pauses the CoreTextPlayer held by a TtsPlaybackController. Kind 0 sets its play state to Paused,
 * and any other kind also resets its network state to None. Each step checks textPlayer for null
 * on its own, so a missing player makes that step a no-op instead of an error.
 */
package player;

import com.midalia.core.view.player.CoreTextPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PausedRunnable implements Runnable {

    public final int kind;
    public final TtsPlaybackController owner;

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                TtsPlaybackController controller = (TtsPlaybackController) owner;
                // A null owner throws NullPointerException before textPlayer is read.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                CoreTextPlayer textPlayer = controller.textPlayer;
                if (textPlayer != null) {
                    CoreTextPlayer.PlayState PAUSED = CoreTextPlayer.PlayState.Paused;
                    textPlayer.setPlayState(PAUSED);
                }
                return;
            default:
                TtsPlaybackController controller2 = (TtsPlaybackController) owner;
                Intrinsics.checkNotNullParameter(controller2, "this$0");
                CoreTextPlayer textPlayer2 = controller2.textPlayer;
                if (textPlayer2 != null) {
                    CoreTextPlayer.PlayState paused = CoreTextPlayer.PlayState.Paused;
                    textPlayer2.setPlayState(paused);
                }

                // The field is read again instead of reusing textPlayer2, so this step sees a
                // player that was set or cleared after the first step.
                CoreTextPlayer textPlayer3 = controller2.textPlayer;
                if (textPlayer3 != null) {
                    CoreTextPlayer.NetworkState none = CoreTextPlayer.NetworkState.None;
                    textPlayer3.setNetworkState(none);
                }
                return;
        }
    }

    /**
     * TrackCompletionListener passes kind 1, which takes the default branch and resets both
     * states.
     */
    public PausedRunnable(TtsPlaybackController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
