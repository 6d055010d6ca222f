/*
 * Binds a single text view, tvPos, inside a LinearLayout root. inflate builds the layout and
 * passes its root to bind. bind throws a NullPointerException naming tvPos's resource if that
 * child is missing.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTagBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvPos;

  public ViewTagBinding(LinearLayout rootView, TextView tvPos) {
    this.rootView = rootView;
    this.tvPos = tvPos;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment happens through addView below, so bind receives the inflated root rather than
    // parent, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTagBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvPos;
      TextView tvPos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when tvPos
      // was found.
      return new ViewTagBinding((LinearLayout) rootView, tvPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
