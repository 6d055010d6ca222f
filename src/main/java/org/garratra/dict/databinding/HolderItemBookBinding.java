/*
 * Binds R.layout.holder_item_book and keeps its LinearLayout root under two names (rootView and
 * container) plus five child views: a cover image, a progress bar, two text views and an icon text
 * view. inflate builds the tree, and bind then looks up five IDs in a fixed order. bind returns a
 * binding only when every ID is found; otherwise it throws, naming the first one missing.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class HolderItemBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIconCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCompleteRate;

  @NonNull
  public final CoreIconTextView tvIconStar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters put ivIconCover before container, unlike the field order; since the two have
   * different types, swapping them in a call fails to compile.
   */
  public HolderItemBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconCover, @NonNull LinearLayout container,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCompleteRate,
      @NonNull CoreIconTextView tvIconStar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivIconCover = ivIconCover;
    this.progressBar = progressBar;
    this.tvCompleteRate = tvCompleteRate;
    this.tvIconStar = tvIconStar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root, not parent; a true
    // attachToParent with a null parent throws NullPointerException on addView below.
    View root = inflater.inflate(R.layout.holder_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderItemBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIconCover;
      ImageView ivIconCover = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCover == null) {
        break missingId;
      }

      // container cannot be missing, since it is the root cast to LinearLayout; a root of another
      // type throws ClassCastException here, after ivIconCover is found and before progressBar is
      // looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCompleteRate;
      TextView tvCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRate == null) {
        break missingId;
      }

      id = R.id.tvIconStar;
      CoreIconTextView tvIconStar = ViewBindings.findChildViewById(rootView, id);
      if (tvIconStar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, ivIconCover before container, so this call
      // and the constructor must change together.
      return new HolderItemBookBinding((LinearLayout) rootView, ivIconCover, container, progressBar,
          tvCompleteRate, tvIconStar, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing tvIconStar produces a
    // message ending in :id/tvIconStar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
