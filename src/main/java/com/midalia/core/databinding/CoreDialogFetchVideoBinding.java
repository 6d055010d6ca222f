/*
 * Inflates or wraps core_dialog_fetch_video and resolves its four required children: the container
 * and stateView layouts, and the progress and progressBar bars. bind looks them up in that order
 * and stops at the first one absent, so a binding exists only when all four were found.
 */
package com.midalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.garratra.dict.R;

/**
 * Holds the views of layout core_dialog_fetch_video.
 */
public final class CoreDialogFetchVideoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout container;

  public final ProgressBar progress;

  public final ProgressBar progressBar;

  public final LinearLayout stateView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CoreDialogFetchVideoBinding(FrameLayout rootView, LinearLayout container, ProgressBar progress, ProgressBar progressBar, LinearLayout stateView) {
    this.rootView = rootView;
    this.container = container;
    this.progress = progress;
    this.progressBar = progressBar;
    this.stateView = stateView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CoreDialogFetchVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoreDialogFetchVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching. The root is added by hand only
    // when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.core_dialog_fetch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoreDialogFetchVideoBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view and skips
    // the later lookups. Example: if progress is absent, id is R.id.progress and progressBar and
    // stateView are never searched.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.stateView;
      LinearLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // The root is cast unchecked; a root that is not a FrameLayout throws ClassCastException
      // here.
      return new CoreDialogFetchVideoBinding((FrameLayout) rootView, container, progress, progressBar, stateView);
    }
    // The thrown message ends with that ID's full resource name, so the missing view can be
    // identified without the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
