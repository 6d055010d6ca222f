/*
 * Binds the answer field, skip button text and caption of a dictation screen to typed fields.
 * inflate builds the layout and passes its root to bind. bind requires all three children,
 * checking them in the order etAnswer, tvBtnSkip, tvCaption, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewReviewVideoDictationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText etAnswer;

  public final TextView tvBtnSkip;

  public final TextView tvCaption;

  public ViewReviewVideoDictationBinding(LinearLayout rootView,
      EditText etAnswer, TextView tvBtnSkip, TextView tvCaption) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.tvBtnSkip = tvBtnSkip;
    this.tvCaption = tvCaption;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewReviewVideoDictationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewReviewVideoDictationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so bind always receives the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.view_review_video_dictation, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewReviewVideoDictationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.etAnswer;
      EditText etAnswer = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.tvBtnSkip;
      TextView tvBtnSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSkip == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. Any other root
      // type throws ClassCastException at this point.
      return new ViewReviewVideoDictationBinding((LinearLayout) rootView, etAnswer, tvBtnSkip,
          tvCaption);
    }
    // id still holds the id whose lookup returned null, because each step sets id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
