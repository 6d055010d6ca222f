/*
 * Gives typed references to the views of the activity_web layout. inflate builds the tree from
 * R.layout.activity_web and hands the root to bind, which looks up each required id in order and
 * returns a binding only when all are found. A missing id raises a NullPointerException naming it.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;
import org.garratra.mvvm.view.browser.InternalWebView;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout to obtain it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InternalWebView internalWebView;

  @NonNull
  public final CoreIconTextView tvIconClose;

  @NonNull
  public final CoreIconTextView tvIconGoPrevious;

  @NonNull
  public final CoreIconTextView tvIconMore;

  @NonNull
  public final TextView tvTitle;

  public ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull InternalWebView internalWebView, @NonNull CoreIconTextView tvIconClose,
      @NonNull CoreIconTextView tvIconGoPrevious, @NonNull CoreIconTextView tvIconMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.internalWebView = internalWebView;
    this.tvIconClose = tvIconClose;
    this.tvIconGoPrevious = tvIconGoPrevious;
    this.tvIconMore = tvIconMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Breaking out of this block skips the return and leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.internalWebView;
      InternalWebView internalWebView = ViewBindings.findChildViewById(rootView, id);
      if (internalWebView == null) {
        break missingId;
      }

      // The cast runs after the internalWebView lookup: a missing internalWebView yields the
      // missing-view exception, while a non-LinearLayout root that does contain internalWebView
      // throws ClassCastException here before the remaining ids are checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tvIconClose;
      CoreIconTextView tvIconClose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconClose == null) {
        break missingId;
      }

      id = R.id.tvIconGoPrevious;
      CoreIconTextView tvIconGoPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvIconGoPrevious == null) {
        break missingId;
      }

      id = R.id.tvIconMore;
      CoreIconTextView tvIconMore = ViewBindings.findChildViewById(rootView, id);
      if (tvIconMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView1 is the root cast above.
      return new ActivityWebBinding(rootView1, internalWebView, tvIconClose,
          tvIconGoPrevious, tvIconMore, tvTitle);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
