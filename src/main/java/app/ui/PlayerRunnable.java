/*
 * Runs one of several small player and loading updates against one untyped target, with kind
 * choosing the task. Kind 1 resumes a playback controller's text player. Kind 2 stops the
 * indeterminate spinner of a loading dialog, and kind 3 stops that of a review caption player.
 * Other kinds do nothing. Each task casts the target, so its class must match the kind.
 */
package app.ui;

import com.midalia.core.view.player.CoreTextPlayer;

import player.TtsPlaybackController;

import app.base.BaseView;
import app.base.CoreDialog;


import org.garratra.dict.databinding.DialogLoadingBinding;
import org.garratra.dict.databinding.ViewReviewCaptionPlayerBinding;
import org.garratra.dict.databinding.ViewTextPlayerBinding;
import org.garratra.mvvm.view.text.ReviewCaptionPlayer;
import org.garratra.mvvm.view.text.TextPlayer;

import app.loading.LoadingDialogFragment;

public final class PlayerRunnable implements Runnable {

  public final Object target;
  // Selects which task run() performs.
  public final int kind;

  public PlayerRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {

      case 1:
        resumePlayback();
        break;

      case 2:
        stopDialogLoading();
        break;

      case 3:
        stopReviewCaptionLoading();
        break;

      // Kind 0 (a fragment's posted task) and the kinds above 3 (a text player update) are built
      // nowhere in this tree and named classes it lacks; they are dropped.
      default:
        break;
    }
  }

  private void resumePlayback() {
    TtsPlaybackController playbackController = (TtsPlaybackController) target;

    CoreTextPlayer textPlayer = playbackController.textPlayer;
    // The controller may have no text player yet; then the task does nothing.
    if (textPlayer != null) {
      textPlayer.setPlayState(CoreTextPlayer.PlayState.Play);
    }
  }

  private void stopDialogLoading() {
    // Sets the dialog's bar to determinate without checking its current state.
    CoreDialog dialog = (LoadingDialogFragment) target;
    ((DialogLoadingBinding) dialog.getViewBinding()).progressBar.setIndeterminate(false);
  }

  private void stopReviewCaptionLoading() {
    BaseView view = (ReviewCaptionPlayer) target;
    // The setter is skipped when the bar is already determinate.
    if (((ViewReviewCaptionPlayerBinding) view.getViewBinding()).progressBar.isIndeterminate()) {
      ((ViewReviewCaptionPlayerBinding) view.getViewBinding()).progressBar.setIndeterminate(false);
    }
  }
}
