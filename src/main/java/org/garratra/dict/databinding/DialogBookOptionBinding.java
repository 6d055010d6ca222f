/*
 * Gives typed references to the views of the dialog_book_option layout. inflate builds the tree
 * from R.layout.dialog_book_option and passes its root to bind. bind checks four ids in order,
 * keeps three of the found views and throws a NullPointerException naming the first id that is
 * missing.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import org.garratra.dict.R;

public final class DialogBookOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views unchecked; bind verifies each before calling.
   */
  public DialogBookOptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llRename, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llRename = llRename;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_book_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // On a failed lookup, control breaks out of this block with id set to the missing id.
    missingId: {
      // llContent has to exist for bind to succeed, though the binding keeps no field for it.
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llRename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a FrameLayout for the cast
      // to succeed.
      return new DialogBookOptionBinding((FrameLayout) rootView, llDelete, llRename, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
