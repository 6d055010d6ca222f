/*
 * Gives typed references to the views of the activity_text_detail layout. inflate creates the tree
 * from R.layout.activity_text_detail and passes its root to bind. bind checks each required id in
 * turn and constructs the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a FrameLayout.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

public final class ActivityTextDetailBinding implements ViewBinding {
  /**
   * Root of the layout, obtained in bind by casting; a different top element would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CoreIconTextView tvIconBack;

  @NonNull
  public final CoreIconTextView tvIconClose;

  public ActivityTextDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llContent, @NonNull CoreIconTextView tvIconBack,
      @NonNull CoreIconTextView tvIconClose) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llBackground = llBackground;
    this.llContent = llContent;
    this.tvIconBack = tvIconBack;
    this.tvIconClose = tvIconClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so inflate returns the layout's own root, which bind expects;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_text_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break leaves this block with id set to the id that was not found, skipping the return.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // llAreaEmpty must be present for bind to succeed, yet the binding keeps no field for it.
      id = R.id.llAreaEmpty;
      LinearLayout llAreaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llAreaEmpty == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvIconBack;
      CoreIconTextView tvIconBack = ViewBindings.findChildViewById(rootView, id);
      if (tvIconBack == null) {
        break missingId;
      }

      id = R.id.tvIconClose;
      CoreIconTextView tvIconClose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconClose == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded.
      return new ActivityTextDetailBinding((FrameLayout) rootView, flContainer, llBackground,
          llContent, tvIconBack, tvIconClose);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
