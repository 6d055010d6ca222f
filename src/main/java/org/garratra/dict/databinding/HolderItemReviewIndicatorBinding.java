/*
 * Binds the holder_item_review_indicator layout, whose LinearLayout root must contain a
 * LinearLayout with id llIndicator. bind makes one lookup and exposes the root twice, as rootView
 * and rootLayout.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class HolderItemReviewIndicatorBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout indicatorLayout;

  /**
   * bind passes the same root here as for rootView, so both fields refer to one object.
   */
  public final LinearLayout rootLayout;

  public HolderItemReviewIndicatorBinding(LinearLayout rootView,
      LinearLayout indicatorLayout, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HolderItemReviewIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderItemReviewIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_item_review_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderItemReviewIndicatorBinding bind(View rootView) {
    int id;
    missingId: {
      // The field is called indicatorLayout but the lookup uses id llIndicator, so a failure
      // message names llIndicator, as in package:id/llIndicator.
      id = R.id.llIndicator;
      LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing llIndicator is reported first; a root that is not a
      // LinearLayout then throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new HolderItemReviewIndicatorBinding(rootLayout, indicatorLayout, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
