/*
 * Binds the view_guide_item layout, a LinearLayout root with an ImageView and two TextViews, to
 * typed fields. Either inflate overload inflates the layout and hands its root to bind. bind
 * checks iv, tvSubtitle and tvTitle in that order and throws naming the first one that is absent.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.garratra.dict.R;

public final class ViewGuideItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iv;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public ViewGuideItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, and so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach; when attachToParent is true, the addView below attaches
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideItemBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the three children
      // pass straight to the constructor.
      return new ViewGuideItemBinding((LinearLayout) rootView, iv, tvSubtitle, tvTitle);
    }
    // If only tvTitle is missing, the first two lookups pass, id keeps tvTitle's value, and the
    // message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
