/*
 * Holds typed references to the views of a four-option choice screen: a caption, a scroll view of
 * options, and for each index 0 to 3 an option row, its text and a check icon. The inflate methods
 * build the layout and pass its root to bind. bind looks up every child by id and creates the
 * binding only if all of them are found. A missing child ends bind with a NullPointerException
 * that names the first missing id. All fields are final and are set once by the constructor.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewReviewVideoChoiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view getRoot returns. bind casts its argument to
   * LinearLayout, so a layout with a different root type fails with ClassCastException.
   */
  public final LinearLayout rootView;

  /**
   * Option rows share their index suffix with tvOption and tvIconCheck. Row n, its text and its
   * check icon belong together for n from 0 to 3.
   */
  public final LinearLayout llBtnOption0;

  public final LinearLayout llBtnOption1;

  public final LinearLayout llBtnOption2;

  public final LinearLayout llBtnOption3;

  public final ScrollView svOptions;

  public final TextView tvCaption;

  public final CoreIconTextView tvIconCheck0;

  public final CoreIconTextView tvIconCheck1;

  public final CoreIconTextView tvIconCheck2;

  public final CoreIconTextView tvIconCheck3;

  public final TextView tvOption0;

  public final TextView tvOption1;

  public final TextView tvOption2;

  public final TextView tvOption3;

  /**
   * Stores the views as given, with no checks. Only bind ensures that none of them is null.
   */
  public ViewReviewVideoChoiceBinding(LinearLayout rootView,
      LinearLayout llBtnOption0, LinearLayout llBtnOption1,
      LinearLayout llBtnOption2, LinearLayout llBtnOption3,
      ScrollView svOptions, TextView tvCaption,
      CoreIconTextView tvIconCheck0, CoreIconTextView tvIconCheck1,
      CoreIconTextView tvIconCheck2, CoreIconTextView tvIconCheck3,
      TextView tvOption0, TextView tvOption1, TextView tvOption2,
      TextView tvOption3) {
    this.rootView = rootView;
    this.llBtnOption0 = llBtnOption0;
    this.llBtnOption1 = llBtnOption1;
    this.llBtnOption2 = llBtnOption2;
    this.llBtnOption3 = llBtnOption3;
    this.svOptions = svOptions;
    this.tvCaption = tvCaption;
    this.tvIconCheck0 = tvIconCheck0;
    this.tvIconCheck1 = tvIconCheck1;
    this.tvIconCheck2 = tvIconCheck2;
    this.tvIconCheck3 = tvIconCheck3;
    this.tvOption0 = tvOption0;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * container.
   */
  public static ViewReviewVideoChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewReviewVideoChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without adding the view. The returned view is then the layout's own root, never parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.view_review_video_choice, parent, false);
    // Whenever attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes the id into id before its lookup, so the first null result breaks out with id
   * still naming the missing view. For example, if llBtnOption0 through svOptions are found but
   * tvCaption is absent, the exception names tvCaption's resource.
   */
  public static ViewReviewVideoChoiceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llBtnOption0;
      LinearLayout llBtnOption0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnOption0 == null) {
        break missingId;
      }

      id = R.id.llBtnOption1;
      LinearLayout llBtnOption1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnOption1 == null) {
        break missingId;
      }

      id = R.id.llBtnOption2;
      LinearLayout llBtnOption2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnOption2 == null) {
        break missingId;
      }

      id = R.id.llBtnOption3;
      LinearLayout llBtnOption3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnOption3 == null) {
        break missingId;
      }

      id = R.id.svOptions;
      ScrollView svOptions = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svOptions == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvIconCheck0;
      CoreIconTextView tvIconCheck0 = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconCheck0 == null) {
        break missingId;
      }

      id = R.id.tvIconCheck1;
      CoreIconTextView tvIconCheck1 = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconCheck1 == null) {
        break missingId;
      }

      id = R.id.tvIconCheck2;
      CoreIconTextView tvIconCheck2 = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconCheck2 == null) {
        break missingId;
      }

      id = R.id.tvIconCheck3;
      CoreIconTextView tvIconCheck3 = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconCheck3 == null) {
        break missingId;
      }

      id = R.id.tvOption0;
      TextView tvOption0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption0 == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      TextView tvOption2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tvOption3;
      TextView tvOption3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast only after its children
      // are confirmed.
      return new ViewReviewVideoChoiceBinding((LinearLayout) rootView, llBtnOption0, llBtnOption1,
          llBtnOption2, llBtnOption3, svOptions, tvCaption, tvIconCheck0, tvIconCheck1,
          tvIconCheck2, tvIconCheck3, tvOption0, tvOption1, tvOption2, tvOption3);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
