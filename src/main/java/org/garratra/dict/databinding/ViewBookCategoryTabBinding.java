/*
 * Binds the view_book_category_tab layout, a LinearLayout root with two TextViews named tvCount
 * and tvTitle, to typed fields. Either inflate overload leads to bind, which checks tvCount before
 * tvTitle and throws naming the first one that is absent.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.garratra.dict.R;

public final class ViewBookCategoryTabBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCount;

  public final TextView tvTitle;

  public ViewBookCategoryTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attachment is the separate addView
    // step below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_book_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookCategoryTabBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the FrameLayout roots of the other bindings here,
      // or this cast throws ClassCastException.
      return new ViewBookCategoryTabBinding((LinearLayout) rootView, tvCount, tvTitle);
    }
    // If both TextViews are missing, id still holds tvCount because the block exits at the first
    // failure, so the message ends in id/tvCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
