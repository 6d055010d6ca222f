/*
 * Binds a ConstraintLayout view made of a frame text, a title bar view and a text-search text
 * view, and exposes only the text view. inflate builds the layout and passes its root to bind.
 * bind requires all three children, checking tvFrame, then tvText, then vBar, and throws a
 * NullPointerException naming the first one missing. Only tvText and the root become fields.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midalia.core.view.textview.CoreTextSearchTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSentenceWithTitleBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CoreTextSearchTextView tvText;

  public ViewSentenceWithTitleBarBinding(ConstraintLayout rootView,
      CoreTextSearchTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSentenceWithTitleBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSentenceWithTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sentence_with_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSentenceWithTitleBarBinding bind(View rootView) {
    int id;
    missingId: {
      // tvFrame is checked first, so a layout missing both tvFrame and tvText reports tvFrame.
      id = R.id.tvFrame;
      TextView tvFrame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrame == null) {
        break missingId;
      }

      id = R.id.tvText;
      CoreTextSearchTextView tvText = (CoreTextSearchTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // vBar is fetched as a plain View with no cast, so a view of any type with this id satisfies
      // the check.
      id = R.id.vBar;
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three checks pass.
      return new ViewSentenceWithTitleBarBinding((ConstraintLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
