/*
 * Gives typed references to the views of the dialog_add_text_to_book layout. inflate builds the
 * tree and hands its root to bind, which requires three ids, keeps two of the found views and
 * throws a NullPointerException naming the first id it cannot find.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

public final class DialogAddTextToBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns the views without checks; bind is the path that ensures they are non-null.
   */
  public DialogAddTextToBookBinding(@NonNull FrameLayout rootView,
      @NonNull NetworkContentView networkContentView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.networkContentView = networkContentView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTextToBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTextToBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root, not the parent, reaches bind; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_text_to_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTextToBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break leaves this block with id holding the id that was missing.
    missingId: {
      // llContent is required for bind to succeed but is not passed to the constructor.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, after all lookups succeeded.
      return new DialogAddTextToBookBinding((FrameLayout) rootView, networkContentView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
