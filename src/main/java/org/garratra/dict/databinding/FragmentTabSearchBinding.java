/*
 * Wraps the fragment_tab_search layout, whose root is a FrameLayout and has no required children;
 * rootView and rootFrame end up as the same object. inflate builds the view, and bind only checks
 * it for null before casting.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.garratra.dict.R;

public final class FragmentTabSearchBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout rootFrame;

  public FragmentTabSearchBinding(FrameLayout rootView, FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTabSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTabSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTabSearchBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootFrame is the root itself rather than a looked-up child, so no missing-view case exists
    // here, only a ClassCastException if the root is not a FrameLayout.
    FrameLayout rootFrame = (FrameLayout) rootView;

    return new FragmentTabSearchBinding((FrameLayout) rootView, rootFrame);
  }
}
