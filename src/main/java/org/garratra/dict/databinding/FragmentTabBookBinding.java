/*
 * Wraps the fragment_tab_book layout in a ViewBinding that holds its LinearLayout root and the
 * bookContentFrame child. Callers can inflate the layout, optionally adding it to a parent, which
 * then binds it. They can also pass an already inflated view straight to bind, which finds the
 * child or throws naming the missing id.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.garratra.dict.R;

public final class FragmentTabBookBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout bookContentFrame;

  public FragmentTabBookBinding(LinearLayout rootView, FrameLayout bookContentFrame) {
    this.rootView = rootView;
    this.bookContentFrame = bookContentFrame;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTabBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTabBookBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. The explicit addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTabBookBinding bind(View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bookContentFrame;
      FrameLayout bookContentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookContentFrame == null) {
        break missingId;
      }

      return new FragmentTabBookBinding((LinearLayout) rootView, bookContentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
