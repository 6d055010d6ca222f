package app.tasks2;

import org.garratra.dict.R;

/** Runs one of several small player and view tasks, selected by {@link #taskId}. */
public final class PlayerActionRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public PlayerActionRunnable(Object target, int id) {
        this.taskId = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Kinds 0-3 (a Room task, Facebook's sensor handler, a UI callback, a video web view) are built
                // nowhere in this tree; their bodies used library internals it lacks and are dropped.
                return;
            case 4: {
                com.midalia.core.view.player.CoreTextPlayer player = (com.midalia.core.view.player.CoreTextPlayer) this.target;
                int defaultFlag = com.midalia.core.view.player.CoreTextPlayer.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                player.setPlayState(com.midalia.core.view.player.CoreTextPlayer.PlayState.Paused);
                return;
            }
            case 5: {
                org.garratra.mvvm.view.text.ReviewCaptionPlayer player = (org.garratra.mvvm.view.text.ReviewCaptionPlayer) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                ((org.garratra.dict.databinding.ViewReviewCaptionPlayerBinding) player.getViewBinding()).progressBar.post(new ActionRunnable(player, 9));
                return;
            }
            default: {
                // Other kinds (a review player's scroller) are built nowhere in this tree and are dropped.
                return;
            }
        }
    }
}
