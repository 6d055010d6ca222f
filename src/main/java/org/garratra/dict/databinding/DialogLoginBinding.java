/*
 * Binds the dialog_login layout to two image buttons, two text views and a title. inflate builds
 * the tree, optionally adds it to a parent, and delegates to bind. bind requires seven children in
 * a fixed order, including two image views that it checks but does not store, and it throws with
 * the first missing view's resource name. The root must be a LinearLayout.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class DialogLoginBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds the view with id btnLoginWithFB.
   */
  public final ImageView btnLoginWithFB;

  public final ImageView btnLoginWithGoogle;

  public final TextView tvLoginViaEmail;

  public final TextView tvRegisterViaEmail;

  /**
   * Filled from the view with id tvTitle.
   */
  public final TextView titleView;

  public DialogLoginBinding(LinearLayout rootView, ImageView facebookButton,
      ImageView googleButton, TextView loginViaEmailView,
      TextView registerViaEmailView, TextView titleView) {
    this.rootView = rootView;
    this.btnLoginWithFB = facebookButton;
    this.btnLoginWithGoogle = googleButton;
    this.tvLoginViaEmail = loginViaEmailView;
    this.tvRegisterViaEmail = registerViaEmailView;
    this.titleView = titleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; when attachToParent is true it must be
    // non-null, because the view is added by hand below.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoginBinding bind(View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the child that was not
    // found.
    missingId: {
      id = R.id.btnLoginWithFB;
      ImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.btnLoginWithGoogle;
      ImageView googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      // btnLoginWithLine and the following btnLoginWithTwitter must exist or bind throws, but
      // neither is kept in the binding.
      id = R.id.btnLoginWithLine;
      ImageView btnLoginWithLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithLine == null) {
        break missingId;
      }

      id = R.id.btnLoginWithTwitter;
      ImageView btnLoginWithTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithTwitter == null) {
        break missingId;
      }

      id = R.id.tvLoginViaEmail;
      TextView loginViaEmailView = ViewBindings.findChildViewById(rootView, id);
      if (loginViaEmailView == null) {
        break missingId;
      }

      id = R.id.tvRegisterViaEmail;
      TextView registerViaEmailView = ViewBindings.findChildViewById(rootView, id);
      if (registerViaEmailView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, after all
      // seven lookups have passed.
      return new DialogLoginBinding((LinearLayout) rootView, facebookButton, googleButton,
          loginViaEmailView, registerViaEmailView, titleView);
    }
    // If btnLoginWithTwitter were absent, the first three lookups pass, id stays
    // R.id.btnLoginWithTwitter, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
