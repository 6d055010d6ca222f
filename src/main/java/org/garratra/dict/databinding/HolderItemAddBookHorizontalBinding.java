/*
 * Binds R.layout.holder_item_add_book_horizontal and keeps its LinearLayout root and the llBtnAdd
 * child. bind succeeds only when both llBtnAdd and tvTitle are found, in that order. Otherwise it
 * throws with the resource name of the first one missing.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class HolderItemAddBookHorizontalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtnAdd;

  public HolderItemAddBookHorizontalBinding(@NonNull LinearLayout rootView,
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
  public static HolderItemAddBookHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderItemAddBookHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.holder_item_add_book_horizontal, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so passing true
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderItemAddBookHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llBtnAdd;
      LinearLayout llBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAdd == null) {
        break missingId;
      }

      // tvTitle gets no field and no constructor argument, yet a layout without it makes every
      // bind throw with its resource name.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException after both lookups
      // succeed.
      return new HolderItemAddBookHorizontalBinding((LinearLayout) rootView, llBtnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
