/*
 * Binds the toast_answer_correct layout, exposing its LinearLayout root and the Lottie animation
 * view inside it. inflate passes the new root to bind, which finds the one required child by ID or
 * throws naming it.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ToastAnswerCorrectBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout root;

  public ToastAnswerCorrectBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.root = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ToastAnswerCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastAnswerCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching as a separate step; the parent, if given, still shapes the
    // root's layout params, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.toast_answer_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastAnswerCorrectBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // With a single lookup, a break here always reports R.id.lottieAnimationView as the missing
    // view.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ToastAnswerCorrectBinding((LinearLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
