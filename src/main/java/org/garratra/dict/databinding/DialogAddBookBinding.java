/*
 * Gives typed references to the views of the dialog_add_book layout. inflate builds the tree from
 * R.layout.dialog_add_book and passes its root to bind, which finds each required id in order and
 * constructs the binding once all five are present. Any missing id ends bind with a
 * NullPointerException that names it, and the root must be a FrameLayout.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

public final class DialogAddBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etBookTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final TextView tvActionNegative;

  @NonNull
  public final TextView tvActionPositive;

  /**
   * Stores the views as given; only bind verifies they are non-null before calling it.
   */
  public DialogAddBookBinding(@NonNull FrameLayout rootView, @NonNull EditText etBookTitle,
      @NonNull LinearLayout llContent, @NonNull NetworkContentView networkContentView,
      @NonNull TextView tvActionNegative, @NonNull TextView tvActionPositive) {
    this.rootView = rootView;
    this.etBookTitle = etBookTitle;
    this.llContent = llContent;
    this.networkContentView = networkContentView;
    this.tvActionNegative = tvActionNegative;
    this.tvActionPositive = tvActionPositive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; attachToRoot stays false so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_add_book, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed lookup breaks here with id still set to that id, so the exception reports the
    // first absent view in this order.
    missingId: {
      id = R.id.etBookTitle;
      EditText etBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (etBookTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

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

      // Every view kept in the binding was found, so the fields all hold views; the cast can still
      // fail if the root is not a FrameLayout.
      return new DialogAddBookBinding((FrameLayout) rootView, etBookTitle, llContent,
          networkContentView, tvActionNegative, tvActionPositive);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
