/*
 * Sets a CoreTextPlayer's play state to Play when run; the case 0 and default branches are
 * identical, so kind has no effect on the result.
 */
package player;

import com.midalia.core.view.player.CoreTextPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class CorePlayRunnable implements Runnable {

    public final int kind;

    public final CoreTextPlayer corePlayer;

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                CoreTextPlayer author = this.corePlayer;
                // A null player fails here with NullPointerException before any state is touched.
                Intrinsics.checkNotNullParameter(author, "this$0");
                CoreTextPlayer.PlayState play = CoreTextPlayer.PlayState.Play;
                author.setPlayState(play);
                return;
            default:
                CoreTextPlayer player = this.corePlayer;
                Intrinsics.checkNotNullParameter(player, "this$0");
                CoreTextPlayer.PlayState playState = CoreTextPlayer.PlayState.Play;
                player.setPlayState(playState);
                return;
        }
    }

    /**
     * Posted to a handler or view, the state change runs on that thread; called directly, it runs
     * on the caller's thread.
     */
    public CorePlayRunnable(CoreTextPlayer corePlayer, int kind) {
        this.kind = kind;
        this.corePlayer = corePlayer;
    }
}
