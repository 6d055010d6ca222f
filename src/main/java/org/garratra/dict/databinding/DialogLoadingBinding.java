/*
 * Binds the dialog_loading layout to its content layout, network content view and progress bar.
 * inflate creates the view tree, attaches it only when asked, and calls bind. bind looks up the
 * three children in order and builds the binding only if all of them are found; otherwise it
 * throws with the resource name of the first one missing. The root must be a FrameLayout.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout llContent;

  public final NetworkContentView networkContentView;

  public final ProgressBar progressBar;

  public DialogLoadingBinding(FrameLayout rootView, LinearLayout contentLayout,
      NetworkContentView networkContentView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.llContent = contentLayout;
    this.networkContentView = networkContentView;
    this.progressBar = progressBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoadingBinding bind(View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id still set to that lookup's id, so the message names the
    // right view.
    missingId: {
      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new DialogLoadingBinding((FrameLayout) rootView, contentLayout, networkContentView,
          progressBar);
    }
    // For example, a layout without progressBar passes the first two lookups and reaches this
    // point with id equal to R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
