/*
 * Exposes the views of dialog_simple_promote as typed fields, with a FrameLayout at the root.
 * inflate builds the tree and passes it to bind. bind tests each required id in order and
 * constructs the binding only when none is absent; otherwise it throws with the name of the first
 * missing one. The class holds no state beyond these references.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garratra.dict.R;
import org.garratra.views.network.SectionNetworkContentView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSimplePromoteBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind requires a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbDoNotShowAgain;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llNegative;

  @NonNull
  public final SectionNetworkContentView sectionNetworkContentView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores every argument as given; only bind checks that none is null.
   */
  public DialogSimplePromoteBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbDoNotShowAgain, @NonNull ImageView ivImg,
      @NonNull LinearLayout llNegative, @NonNull SectionNetworkContentView sectionNetworkContentView,
      @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbDoNotShowAgain = cbDoNotShowAgain;
    this.ivImg = ivImg;
    this.llNegative = llNegative;
    this.sectionNetworkContentView = sectionNetworkContentView;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimplePromoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimplePromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, while a non-null
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_simple_promote, parent, false);
    if (attachToParent) {
      // When true, parent must be non-null because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimplePromoteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this block with id left on that lookup, skipping the return
    // below.
    missingId: {
      // Checks run in this order, so with both cbDoNotShowAgain and tvTitle absent, only
      // cbDoNotShowAgain is reported.
      id = R.id.cbDoNotShowAgain;
      CheckBox cbDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llNegative;
      LinearLayout llNegative = ViewBindings.findChildViewById(rootView, id);
      if (llNegative == null) {
        break missingId;
      }

      id = R.id.sectionNetworkContentView;
      SectionNetworkContentView sectionNetworkContentView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNetworkContentView == null) {
        break missingId;
      }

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

      // Reached only once all the lookups above found a view; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new DialogSimplePromoteBinding((FrameLayout) rootView, cbDoNotShowAgain, ivImg,
          llNegative, sectionNetworkContentView, tvContent, tvNegative, tvPositive, tvTitle);
    }
    // getResourceName gives the id's package:type/entry name, so a missing tvNegative yields a
    // message ending in id/tvNegative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
