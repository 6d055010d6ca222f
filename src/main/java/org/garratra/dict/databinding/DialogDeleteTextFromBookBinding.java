/*
 * Binds the dialog_delete_text_from_book layout to typed fields. inflate creates the tree,
 * attaches it only on request, and delegates to bind. bind resolves five children in order and
 * returns a binding only when all of them exist, but it keeps four of them plus the root. A failed
 * lookup exits a labeled block with id set to that view, which then becomes the exception message.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

import androidx.viewbinding.ViewBinding;

public final class DialogDeleteTextFromBookBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout llContent;

  public final NetworkContentView networkContentView;

  public final TextView tvActionNegative;

  public final TextView tvActionPositive;

  public DialogDeleteTextFromBookBinding(FrameLayout rootView,
      LinearLayout contentLayout, NetworkContentView networkContentView,
      TextView actionNegative, TextView actionPositive) {
    this.rootView = rootView;
    this.llContent = contentLayout;
    this.networkContentView = networkContentView;
    this.tvActionNegative = actionNegative;
    this.tvActionPositive = actionPositive;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogDeleteTextFromBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteTextFromBookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; adding to it happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_text_from_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeleteTextFromBookBinding bind(View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view whose
    // lookup returned null.
    missingId: {
      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.tvActionNegative;
      TextView actionNegative = ViewBindings.findChildViewById(rootView, id);
      if (actionNegative == null) {
        break missingId;
      }

      id = R.id.tvActionPositive;
      TextView actionPositive = ViewBindings.findChildViewById(rootView, id);
      if (actionPositive == null) {
        break missingId;
      }

      // tvTitle must be present for bind to succeed, but no field exposes it.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; this check comes after all
      // five lookups have passed.
      return new DialogDeleteTextFromBookBinding((FrameLayout) rootView, contentLayout,
          networkContentView, actionNegative, actionPositive);
    }
    // If networkContentView were missing, the loop would stop at the second step with id equal to
    // R.id.networkContentView, and that name would appear here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
