/*
 * Binds the view_cefr_description_item layout, a FrameLayout with four numbered pairs of
 * ConstraintLayout and TextView, to typed fields. bind checks 16 ids in order: the four
 * containers, then the four description texts, then tvFrame1 to tvFrame4 and vBar1 to vBar4. The
 * last eight must exist but are not kept. Both inflate overloads go through bind, so every field
 * of a binding made there is non-null.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.garratra.dict.R;

public final class ViewCefrDescriptionItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout clDescription1;

  public final ConstraintLayout clDescription2;

  public final ConstraintLayout clDescription3;

  public final ConstraintLayout clDescription4;

  public final TextView tvDescription1;

  public final TextView tvDescription2;

  public final TextView tvDescription3;

  public final TextView tvDescription4;

  /**
   * Takes the root, then the four containers, then the four text views. The numbered arguments
   * share a type, so mixing them up still compiles, which makes argument order matter.
   */
  public ViewCefrDescriptionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDescription1, @NonNull ConstraintLayout clDescription2,
      @NonNull ConstraintLayout clDescription3, @NonNull ConstraintLayout clDescription4,
      @NonNull TextView tvDescription1, @NonNull TextView tvDescription2,
      @NonNull TextView tvDescription3, @NonNull TextView tvDescription4) {
    this.rootView = rootView;
    this.clDescription1 = clDescription1;
    this.clDescription2 = clDescription2;
    this.clDescription3 = clDescription3;
    this.clDescription4 = clDescription4;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvDescription4 = tvDescription4;
  }

  /**
   * Returns the FrameLayout root typed as View, as ViewBinding requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCefrDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCefrDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_cefr_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCefrDescriptionItemBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error below.
    int id;
    missingId: {
      id = R.id.clDescription1;
      ConstraintLayout clDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (clDescription1 == null) {
        break missingId;
      }

      id = R.id.clDescription2;
      ConstraintLayout clDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (clDescription2 == null) {
        break missingId;
      }

      id = R.id.clDescription3;
      ConstraintLayout clDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (clDescription3 == null) {
        break missingId;
      }

      id = R.id.clDescription4;
      ConstraintLayout clDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (clDescription4 == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      // The description texts are checked after all four containers, so a missing container is
      // reported before any missing text.
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDescription3;
      TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tvDescription4;
      TextView tvDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription4 == null) {
        break missingId;
      }

      id = R.id.tvFrame1;
      // From here on the lookups only confirm presence: tvFrame1 to tvFrame4 and vBar1 to vBar4
      // are held in locals that the constructor call never receives.
      TextView tvFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame1 == null) {
        break missingId;
      }

      id = R.id.tvFrame2;
      TextView tvFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame2 == null) {
        break missingId;
      }

      id = R.id.tvFrame3;
      TextView tvFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame3 == null) {
        break missingId;
      }

      id = R.id.tvFrame4;
      TextView tvFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame4 == null) {
        break missingId;
      }

      id = R.id.vBar1;
      // vBar1 to vBar4 are typed as plain View, so any view class carrying these ids passes.
      View vBar1 = ViewBindings.findChildViewById(rootView, id);
      if (vBar1 == null) {
        break missingId;
      }

      id = R.id.vBar2;
      View vBar2 = ViewBindings.findChildViewById(rootView, id);
      if (vBar2 == null) {
        break missingId;
      }

      id = R.id.vBar3;
      View vBar3 = ViewBindings.findChildViewById(rootView, id);
      if (vBar3 == null) {
        break missingId;
      }

      id = R.id.vBar4;
      View vBar4 = ViewBindings.findChildViewById(rootView, id);
      if (vBar4 == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ViewCefrDescriptionItemBinding((FrameLayout) rootView, clDescription1,
          clDescription2, clDescription3, clDescription4, tvDescription1, tvDescription2,
          tvDescription3, tvDescription4);
    }
    // With all four containers and texts present but tvFrame3 absent, the block exits at that
    // lookup. id then names tvFrame3 and the message ends in id/tvFrame3, even if vBar1 to vBar4
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException rather than returned, so callers never get a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
