/*
 * Wraps the FrameLayout root of core_view_player and binds no children, leaving getRoot as the
 * only access. Inflation always passes through bind.
 */
package com.midalia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import org.garratra.dict.R;

/**
 * Holds the views of layout core_view_player.
 */
public final class CoreViewPlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  private CoreViewPlayerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CoreViewPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params but added only when attachToParent
   * is true. A null parent with attach true throws.
   */
  public static CoreViewPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with the message "rootView". A non-null root of
   * another type fails at the FrameLayout cast.
   */
  public static CoreViewPlayerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CoreViewPlayerBinding((FrameLayout) rootView);
  }
}
