/*
 * Binds the dialog_delete_book layout to typed fields. The inflate overloads build the view tree
 * without attaching it, optionally add it to a parent, and then pass the root to bind. bind looks
 * up each child by id in a fixed order inside a labeled block. It keeps the id of the current
 * lookup in a local, so a break can name the view that was not found in the exception. A binding
 * is created only when every lookup succeeds, and its fields then refer to views inside the given
 * root.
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

public final class DialogDeleteBookBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout llContent;

  public final NetworkContentView networkContentView;

  public final TextView tvActionNegative;

  public final TextView tvActionPositive;

  /**
   * Filled from the view with id tvTitle; the field name differs from the id.
   */
  public final TextView titleView;

  public DialogDeleteBookBinding(FrameLayout rootView,
      LinearLayout contentLayout, NetworkContentView networkContentView,
      TextView actionNegative, TextView actionPositive,
      TextView titleView) {
    this.rootView = rootView;
    this.llContent = contentLayout;
    this.networkContentView = networkContentView;
    this.tvActionNegative = actionNegative;
    this.tvActionPositive = actionPositive;
    this.titleView = titleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogDeleteBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteBookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from the parent
    // without adding the view, and attaching is done by hand afterwards. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_delete_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeleteBookBinding bind(View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before breaking on null, so leaving this block always leaves id
    // naming the view that was not found.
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

      // bind fails if tvContent is absent, even though the binding has no field for it.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view message.
      return new DialogDeleteBookBinding((FrameLayout) rootView, contentLayout, networkContentView,
          actionNegative, actionPositive, titleView);
    }
    // For example, if tvActionPositive is absent, id still holds R.id.tvActionPositive here, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
