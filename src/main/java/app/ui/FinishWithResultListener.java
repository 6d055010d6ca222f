/*
 * When a dialog reports its result, finishes the host fragment's activity with the result bundle
 * copied into the intent's extras. The result is marked OK unless an error came back.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;

public final class FinishWithResultListener implements CancelableDialog.ResultCallback {

  public final VideoCaptionFragment host;

  public FinishWithResultListener(VideoCaptionFragment video) {
    this.host = video;
  }

  @Override
  public final void onResult(Bundle result, FacebookException throwable) {
    androidx.fragment.app.Fragment fragment = host;
    Activity activity = fragment.getActivity();
    // A fragment with no activity yields null here, and then the result is dropped without
    // finishing anything.
    if (activity != null) {
      Intent intent = new Intent();
      intent.putExtras(result == null ? new Bundle() : result);
      // -1 is Activity.RESULT_OK; a null result still sends empty extras, and an error argument
      // reports Activity.RESULT_CANCELED.
      activity.setResult(throwable == null ? -1 : Activity.RESULT_CANCELED, intent);
      activity.finish();
    }
  }
}
