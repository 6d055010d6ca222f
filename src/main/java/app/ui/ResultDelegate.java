/*
 * Passes a dialog's result bundle and any error straight to the host fragment's completion
 * handler, which does all the handling.
 */
package app.ui;

import android.os.Bundle;

import com.facebook.FacebookException;

public final class ResultDelegate implements CancelableDialog.ResultCallback {

  public final VideoCaptionFragment host;

  public ResultDelegate(VideoCaptionFragment video) {
    this.host = video;
  }

  @Override
  public final void onResult(Bundle bundle, FacebookException exception) {
    host.onDialogComplete(bundle, exception);
  }
}
