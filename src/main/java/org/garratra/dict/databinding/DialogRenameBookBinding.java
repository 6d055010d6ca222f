/*
 * Binds the dialog_rename_book layout to a title field, content layout, network content view and
 * two action views. inflate creates the tree, attaches it only when asked, and hands the root to
 * bind. bind resolves five children in order and throws with the resource name of the first one
 * missing. The title field is stored in two fields that refer to the same EditText, so code may
 * use either name. The root must be a FrameLayout.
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

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

import androidx.viewbinding.ViewBinding;

public final class DialogRenameBookBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Set from the view with id etBookTitle.
   */
  public final EditText bookTitleEditText;

  /** The same title field under its id's name, as the rename dialog reads it. */
  public final EditText etBookTitle;

  public final LinearLayout llContent;

  public final NetworkContentView networkContentView;

  public final TextView tvActionNegative;

  public final TextView tvActionPositive;

  public DialogRenameBookBinding(FrameLayout rootView,
      EditText bookTitleEditText, LinearLayout contentLayout,
      NetworkContentView networkContentView, TextView actionNegative,
      TextView actionPositive) {
    this.rootView = rootView;
    this.bookTitleEditText = bookTitleEditText;
    // Both title fields get the same reference, so text read or set through either one affects the
    // same view.
    this.etBookTitle = bookTitleEditText;
    this.llContent = contentLayout;
    this.networkContentView = networkContentView;
    this.tvActionNegative = actionNegative;
    this.tvActionPositive = actionPositive;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogRenameBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRenameBookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rename_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRenameBookBinding bind(View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so a break always leaves it naming the child that
    // returned null.
    missingId: {
      id = R.id.etBookTitle;
      EditText bookTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleEditText == null) {
        break missingId;
      }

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

      // The constructor takes the title field once and fills both title fields from it; the cast
      // throws ClassCastException if the root is not a FrameLayout.
      return new DialogRenameBookBinding((FrameLayout) rootView, bookTitleEditText, contentLayout,
          networkContentView, actionNegative, actionPositive);
    }
    // For example, if etBookTitle is missing, the first lookup breaks at once and the message
    // names R.id.etBookTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
