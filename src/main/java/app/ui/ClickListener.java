/*
 * Routes a view click to one of two actions chosen by kind. Kind 0 cancels a dialog target, and
 * every other kind invokes the retry action of a network-state view holder target.
 */
package app.ui;

import android.view.View;

import app.ui.network.NetworkStateViewHolder;

public final class ClickListener implements View.OnClickListener {

  public final Object target;
  // Selects which action onClick() performs.
  public final int kind;

  public ClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        cancelDialog();
        break;

      default:
        retry();
        break;
    }
  }

  private void cancelDialog() {
    ((CancelableDialog) target).cancel();
  }

  private void retry() {
    // For any non-zero kind the target must be this holder, or the cast fails when the view is
    // clicked.
    NetworkStateViewHolder holder = (NetworkStateViewHolder) target;
    holder.retryAction.invoke();
  }
}
