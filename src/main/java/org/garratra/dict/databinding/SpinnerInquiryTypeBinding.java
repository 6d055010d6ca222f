/*
 * Binds the spinner_inquiry_type layout, whose root is a single TextView with no children to look
 * up, so bind only wraps the root and inflate delegates to it.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class SpinnerInquiryTypeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SpinnerInquiryTypeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerInquiryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerInquiryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_inquiry_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerInquiryTypeBinding bind(@NonNull View rootView) {
    // rootView is annotated non-null, but this guard still turns a null argument into a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new SpinnerInquiryTypeBinding((TextView) rootView);
  }
}
