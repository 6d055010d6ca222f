package scroll;

import app.dispatch2.FetchPronunciationChallengeDialog;
import com.midalia.core.databinding.CoreDialogFetchPronunciationChallengeBinding;
import com.midalia.core.view.player.CoreTextPlayer;
import org.garratra.mvvm.view.block.home.EvraNorBlockView;

/**
 * Runs one of several posted view updates, chosen by kind; target must have the type that kind
 * casts to. 1: a fetched pronunciation challenge shows the dialog's content; 2: a released text
 * player shows itself paused; 3: the daily-picks block, moved to its start, begins cycling.
 */
public final class ImageScroller implements Runnable {
    public final Object target;
    public final int kind;

    public ImageScroller(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((CoreDialogFetchPronunciationChallengeBinding) ((FetchPronunciationChallengeDialog) target).getViewBinding())
                        .networkContentView.showContent();
                return;
            case 2:
                ((CoreTextPlayer<?>) target).setPlayState(CoreTextPlayer.PlayState.Paused);
                return;
            default:
                ((EvraNorBlockView) target).startAutoScroll();
        }
    }
}
