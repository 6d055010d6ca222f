/*
 * Binds R.layout.holder_item_add_book_vertical and keeps only its LinearLayout root and the
 * llBtnAdd child. Views are created by inflate and then passed to bind, which either returns a
 * binding with both fields set or throws, naming the missing ID.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class HolderItemAddBookVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtnAdd;

  public HolderItemAddBookVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtnAdd) {
    this.rootView = rootView;
    this.llBtnAdd = llBtnAdd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderItemAddBookVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderItemAddBookVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching happens below, so the call returns
    // the new root itself.
    View root = inflater.inflate(R.layout.holder_item_add_book_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderItemAddBookVerticalBinding bind(@NonNull View rootView) {
    // llBtnAdd is the only required ID, so any break reports that ID.
    int id;
    missingId: {
      id = R.id.llBtnAdd;
      LinearLayout llBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAdd == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a LinearLayout but does contain
      // llBtnAdd fails with ClassCastException here.
      return new HolderItemAddBookVerticalBinding((LinearLayout) rootView, llBtnAdd);
    }
    // getResourceName produces the package:type/entry form, so the message ends in :id/llBtnAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
