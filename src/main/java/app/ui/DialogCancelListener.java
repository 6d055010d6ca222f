/*
 * Forwards a dialog-cancel event to the host dialog's own cancel, whichever interface object was
 * cancelled.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

  public final CancelableDialog host;

  public DialogCancelListener(CancelableDialog dialog) {
    this.host = dialog;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    host.cancel();
  }
}
