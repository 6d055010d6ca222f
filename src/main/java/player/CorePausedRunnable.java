/*
 * Sets a CoreTextPlayer's play state to Paused when run; both switch branches do the same thing,
 * so kind does not change the outcome.
 */
package player;

import com.midalia.core.view.player.CoreTextPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class CorePausedRunnable implements Runnable {

    public final int kind;

    public final CoreTextPlayer corePlayer;

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                CoreTextPlayer author = this.corePlayer;
                // A null player throws NullPointerException here rather than inside setPlayState.
                Intrinsics.checkNotNullParameter(author, "this$0");

                CoreTextPlayer.PlayState PAUSED = CoreTextPlayer.PlayState.Paused;
                author.setPlayState(PAUSED);
                return;
            default:
                CoreTextPlayer player = this.corePlayer;
                Intrinsics.checkNotNullParameter(player, "this$0");
                CoreTextPlayer.PlayState pausedState = CoreTextPlayer.PlayState.Paused;
                player.setPlayState(pausedState);
                return;
        }
    }

    /**
     * CorePlayerCompletionListener posts this with kind 5 to the player's handler, so the state
     * change runs later on that handler's thread.
     */
    public CorePausedRunnable(CoreTextPlayer corePlayer, int kind) {
        this.kind = kind;
        this.corePlayer = corePlayer;
    }
}
