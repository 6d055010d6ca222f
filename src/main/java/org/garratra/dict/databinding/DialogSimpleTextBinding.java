/*
 * Binds the four views of dialog_simple_text, a LinearLayout-rooted layout, to typed fields. The
 * flow runs through inflate, then bind, then the constructor, and bind throws if any required id
 * is absent.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garratra.dict.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSimpleTextBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvActionNegative;

  @NonNull
  public final TextView tvActionPositive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns; the non-null fields depend on bind having checked each view.
   */
  public DialogSimpleTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionNegative, @NonNull TextView tvActionPositive,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvActionNegative = tvActionNegative;
    this.tvActionPositive = tvActionPositive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root for bind, and a given parent still
    // sets its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_simple_text, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView runs on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break from any check skips the return and leaves id at the first view not found, for
    // example R.id.tvContent if both it and tvTitle are missing.
    missingId: {
      id = R.id.tvActionNegative;
      TextView tvActionNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNegative == null) {
        break missingId;
      }

      id = R.id.tvActionPositive;
      TextView tvActionPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPositive == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after all four
      // lookups pass.
      return new DialogSimpleTextBinding((LinearLayout) rootView, tvActionNegative, tvActionPositive,
          tvContent, tvTitle);
    }
    // The resource name makes the message readable, ending in id/tvTitle for a missing tvTitle
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
