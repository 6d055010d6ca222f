package androidx.appcompat.widget;

import app.dispatch2.FetchPronunciationChallengeDialog;
import com.midalia.core.databinding.CoreDialogFetchPronunciationChallengeBinding;

/**
 * A posted view update chosen by kind; target must have the type that kind casts to.
 * 9: a pronunciation-challenge fetch in progress shows the dialog's loading view.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 9) {
            ((CoreDialogFetchPronunciationChallengeBinding) ((FetchPronunciationChallengeDialog) this.target).getViewBinding())
                    .networkContentView.showLoading(null);
        }
    }
}
