/*
 * Applies one state change to a TtsPlaybackController's text player: kind 0 sets the play state to
 * Play, and any other kind sets the network state to Loaded. If textPlayer is null, either branch
 * does nothing.
 */
package player;

import com.midalia.core.view.player.CoreTextPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class StateRunnable implements Runnable {

    public final int kind;

    public final TtsPlaybackController owner;

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                TtsPlaybackController author = (TtsPlaybackController) owner;
                // A null owner throws NullPointerException before textPlayer is read.
                Intrinsics.checkNotNullParameter(author, "this$0");
                CoreTextPlayer textPlayer = author.textPlayer;
                if (textPlayer != null) {
                    textPlayer.setPlayState(CoreTextPlayer.PlayState.Play);
                }
                return;
            // TrackPreparedListener posts kind 1, so finishing preparation reports Loaded, not
            // Play.
            default:
                TtsPlaybackController controller = (TtsPlaybackController) owner;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                CoreTextPlayer playerx = controller.textPlayer;
                if (playerx != null) {
                    playerx.setNetworkState(CoreTextPlayer.NetworkState.Loaded);
                }
                return;
        }


    }

    /**
     * Unlike PausedRunnable's default branch, each branch here changes only one state.
     */
    public StateRunnable(TtsPlaybackController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
