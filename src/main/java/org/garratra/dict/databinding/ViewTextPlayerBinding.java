/*
 * Binds a text-player view whose FrameLayout root holds a progress bar and pause, play and retry
 * icons. inflate builds the layout and passes its root to bind. bind casts the root before any
 * lookup, then requires the four children in order and throws a NullPointerException naming the
 * first one missing. rootView and contentLayout end up as the same object.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTextPlayerBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Same object as rootView, so layout changes made through either field affect the same view.
   */
  public final FrameLayout contentLayout;

  public final ProgressBar progressBar;

  public final CoreIconTextView tvIconPause;

  public final CoreIconTextView tvIconPlay;

  public final CoreIconTextView tvIconRetry;

  public ViewTextPlayerBinding(FrameLayout rootView,
      FrameLayout contentLayout, ProgressBar progressBar,
      CoreIconTextView tvIconPause, CoreIconTextView tvIconPlay,
      CoreIconTextView tvIconRetry) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.tvIconPause = tvIconPause;
    this.tvIconPlay = tvIconPlay;
    this.tvIconRetry = tvIconRetry;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewTextPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTextPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The contentLayout cast runs before the labeled block, so a non-FrameLayout root fails with
   * ClassCastException before any child is checked.
   */
  public static ViewTextPlayerBinding bind(View rootView) {
    // The root view doubles as the content layout.
    FrameLayout contentLayout = (FrameLayout) rootView;
    int id;
    missingId: {
      // Children are checked in the order progressBar, tvIconPause, tvIconPlay, tvIconRetry. If
      // both play icons are missing, the message names tvIconPause.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvIconPause;
      CoreIconTextView tvIconPause = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconPause == null) {
        break missingId;
      }

      id = R.id.tvIconPlay;
      CoreIconTextView tvIconPlay = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconPlay == null) {
        break missingId;
      }

      id = R.id.tvIconRetry;
      CoreIconTextView tvIconRetry = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconRetry == null) {
        break missingId;
      }

      // Reached only when all four children are found. The root is cast a second time here, and
      // that cast cannot fail because the earlier contentLayout cast already succeeded.
      return new ViewTextPlayerBinding((FrameLayout) rootView, contentLayout, progressBar, tvIconPause,
          tvIconPlay, tvIconRetry);
    }
    // Looks up the resource name of the id whose lookup returned null, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
