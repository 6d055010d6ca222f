package app.tasks2;

import com.midalia.core.databinding.CoreDialogFetchPronunciationChallengeBinding;

import app.dispatch2.FetchPronunciationChallengeDialog;
import org.garratra.mvvm.view.text.ReviewCaptionPlayer;
import task.OnceTask;

/**
 * Runs one of several posted actions, chosen by kind; target must have the type that kind casts to.
 * 5: a failed pronunciation-challenge fetch shows the dialog's retry; 7: a disposed OnceTask runs on
 * the main thread; 9: the review caption player lays itself out again after its progress bar changed.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((CoreDialogFetchPronunciationChallengeBinding) ((FetchPronunciationChallengeDialog) target).getViewBinding())
                        .networkContentView.showRetry(null);
                return;
            case 7:
                ((OnceTask) target).onRun();
                return;
            default:
                ((ReviewCaptionPlayer) target).requestLayout();
        }
    }
}
