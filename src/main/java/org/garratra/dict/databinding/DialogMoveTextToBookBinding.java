/*
 * Binds the dialog_move_text_to_book layout to its network content view and recycler view. inflate
 * creates the tree, adds it to a parent only on request, and calls bind. bind resolves three
 * children in order, and the first null lookup ends in an exception naming that id. The root must
 * be a FrameLayout.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

import androidx.viewbinding.ViewBinding;

public final class DialogMoveTextToBookBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final NetworkContentView networkContentView;

  public final RecyclerView recyclerView;

  public DialogMoveTextToBookBinding(FrameLayout rootView,
      NetworkContentView networkContentView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.networkContentView = networkContentView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogMoveTextToBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMoveTextToBookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_move_text_to_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMoveTextToBookBinding bind(View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // llContent is required for bind to succeed, but the binding keeps no field for it.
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

      // Throws ClassCastException if the inflated root is not a FrameLayout, once all three
      // lookups have passed.
      return new DialogMoveTextToBookBinding((FrameLayout) rootView, networkContentView,
          recyclerView);
    }
    // For example, a missing recyclerView leaves id at R.id.recyclerView after the first two
    // lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
