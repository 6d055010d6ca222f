/*
 * Gives typed access to the views of dialog_simple_icon, whose root is a LinearLayout. inflate
 * creates the tree, and bind finds each required id. bind builds the binding once all are present,
 * or throws with the first missing id.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garratra.dict.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSimpleIconBinding implements ViewBinding {
  /**
   * Root of the layout, set from bind's LinearLayout cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llNegative;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  /**
   * Assigns the given views without checking them; bind is what keeps the non-null fields
   * non-null.
   */
  public DialogSimpleIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llNegative, @NonNull TextView tvContent, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llNegative = llNegative;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container LayoutParams are made for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the return value the layout's own root; a supplied parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_simple_icon, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleIconBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llNegative;
      LinearLayout llNegative = ViewBindings.findChildViewById(rootView, id);
      if (llNegative == null) {
        break missingId;
      }

      // The cast runs after the first two lookups, so a root that is not a LinearLayout, with
      // ivImg and llNegative present, fails here with ClassCastException before the later ids are
      // checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all lookups in the block succeed.
      return new DialogSimpleIconBinding(root, ivImg, llNegative, tvContent, tvNegative, tvPositive);
    }
    // id still holds the failed lookup, for example R.id.tvPositive, which getResourceName turns
    // into a name ending in id/tvPositive for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
