/*
 * Binds the dialog_report layout to two text inputs, an icon, a content layout, a network content
 * view and two action views. inflate builds the tree, optionally adds it to a parent, and calls
 * bind. bind requires nine children in a fixed order inside a labeled block, and the first missing
 * one exits with id set to that view for the exception message. Two of the checked views,
 * llNegative and tvTitle, are required but not stored. The root must be a FrameLayout.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

import androidx.viewbinding.ViewBinding;

public final class DialogReportBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Holds the view with id etContent.
   */
  public final EditText contentEditText;

  /**
   * Holds the view with id etMail.
   */
  public final EditText mailEditText;

  public final ImageView ivIcon;

  public final LinearLayout llContent;

  public final NetworkContentView networkContentView;

  /**
   * Holds the view with id tvNegative; tvPositive below holds the view with id tvPositive.
   */
  public final TextView tvNegative;

  public final TextView tvPositive;

  public DialogReportBinding(FrameLayout rootView, EditText contentEditText,
      EditText mailEditText, ImageView iconImage,
      LinearLayout contentLayout, NetworkContentView networkContentView,
      TextView negativeButton, TextView positiveButton) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.mailEditText = mailEditText;
    this.ivIcon = iconImage;
    this.llContent = contentLayout;
    this.networkContentView = networkContentView;
    this.tvNegative = negativeButton;
    this.tvPositive = positiveButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReportBinding bind(View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Before each lookup, id is updated, so leaving the block through a break always names the
    // view that was not found.
    missingId: {
      id = R.id.etContent;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.etMail;
      EditText mailEditText = ViewBindings.findChildViewById(rootView, id);
      if (mailEditText == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // bind throws if llNegative is absent, but the binding has no field for it.
      id = R.id.llNegative;
      LinearLayout llNegative = ViewBindings.findChildViewById(rootView, id);
      if (llNegative == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // tvTitle is also only checked for presence; it is not passed to the constructor.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout; this
      // happens only after all nine lookups have passed.
      return new DialogReportBinding((FrameLayout) rootView, contentEditText, mailEditText,
          iconImage, contentLayout, networkContentView, negativeButton, positiveButton);
    }
    // For example, with etMail absent, only etContent passes, id stays R.id.etMail, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
