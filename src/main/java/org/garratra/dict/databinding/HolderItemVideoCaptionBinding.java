/*
 * Wraps the holder_item_video_caption layout so callers reach its cover image, caption and title
 * views through final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and pass the new root to bind. bind finds each required child by ID in a fixed order,
 * then either builds the binding or throws with the name of the first ID it could not find. The
 * binding keeps no state beyond the view references it is given at construction.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midalia.core.view.textview.CoreIconTextView;
import com.midalia.core.view.textview.CoreTextSearchTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class HolderItemVideoCaptionBinding implements ViewBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CoreTextSearchTextView captionView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoreTextSearchTextView titleView;

  public HolderItemVideoCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverView, @NonNull ConstraintLayout contentLayout,
      @NonNull CoreTextSearchTextView captionView, @NonNull CoreTextSearchTextView titleView) {
    this.root = rootView;
    this.ivCover = coverView;
    this.contentLayout = contentLayout;
    this.captionView = captionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static HolderItemVideoCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderItemVideoCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.holder_item_video_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderItemVideoCaptionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // Every failed lookup breaks out of this block with id still naming the missing view, so the
    // lines after the block run only on failure; if ivCover is found but tvCaption is not, the
    // message names tvCaption.
    missingId: {
      id = R.id.ivCover;
      ImageView coverView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      // contentLayout is the root itself, so this cast throws ClassCastException when the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvCaption;
      CoreTextSearchTextView captionView =
          (CoreTextSearchTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.tvIconPlay;
      CoreIconTextView tvIconPlay =
          (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CoreTextSearchTextView titleView =
          (CoreTextSearchTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new HolderItemVideoCaptionBinding((ConstraintLayout) rootView, coverView,
          contentLayout, captionView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
