/*
 * Binds the fragment_text_detail_example_sentence layout, a NestedScrollView root with one
 * required LinearLayout child, llContent. inflate creates the tree, optionally adds it to a
 * parent, and calls bind. bind returns the binding only if llContent is found and otherwise throws
 * a NullPointerException naming it.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import org.garratra.dict.R;

public final class FragmentTextDetailExampleSentenceBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final LinearLayout llContent;

  public FragmentTextDetailExampleSentenceBinding(NestedScrollView rootView,
      LinearLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTextDetailExampleSentenceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTextDetailExampleSentenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_text_detail_example_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTextDetailExampleSentenceBinding bind(View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // NestedScrollView throws ClassCastException at this point.
      return new FragmentTextDetailExampleSentenceBinding((NestedScrollView) rootView, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
