/*
 * Inflates or wraps core_dialog_fetch_pronunciation_challenge and looks up its one required child,
 * the NetworkContentView, so callers such as ActionRunnable reach it as a field. inflate always
 * ends in bind, so the lookup and its failure apply to both ways in.
 */
package com.midalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

/**
 * Holds the views of layout core_dialog_fetch_pronunciation_challenge.
 */
public final class CoreDialogFetchPronunciationChallengeBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Never null in a built binding, since bind only constructs one after finding this view.
   */
  public final NetworkContentView networkContentView;

  private CoreDialogFetchPronunciationChallengeBinding(FrameLayout rootView, NetworkContentView networkContentView) {
    this.rootView = rootView;
    this.networkContentView = networkContentView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CoreDialogFetchPronunciationChallengeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoreDialogFetchPronunciationChallengeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_dialog_fetch_pronunciation_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoreDialogFetchPronunciationChallengeBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still holding the missing view's
    // ID, so one throw below serves every case.
    missingId: {
      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }
      return new CoreDialogFetchPronunciationChallengeBinding((FrameLayout) rootView, networkContentView);
    }
    // Example: with no networkContentView child, the message is "Missing required view with ID: "
    // followed by the full resource name getResourceName gives, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
