/*
 * Binds the view_block_book_my_book layout, which has a FrameLayout root containing a RecyclerView
 * and a SectionNetworkContentView. Both inflate overloads end in bind, which resolves the two
 * children by ID, list first. It builds the binding only when both exist; otherwise it throws with
 * the resource name of the first one not found.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.garratra.dict.R;
import org.garratra.views.network.SectionNetworkContentView;

import androidx.viewbinding.ViewBinding;

public final class ViewBlockBookMyBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionNetworkContentView sectionNetworkContentView;

  public ViewBlockBookMyBookBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SectionNetworkContentView sectionView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sectionNetworkContentView = sectionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockBookMyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockBookMyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation but the attach is done separately, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_block_book_my_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockBookMyBookBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it names the child that was null,
    // such as R.id.sectionNetworkContentView when only the list is present.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionNetworkContentView;
      SectionNetworkContentView sectionView =
          (SectionNetworkContentView) ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      return new ViewBlockBookMyBookBinding((FrameLayout) rootView, recyclerView, sectionView);
    }
    // The resolved name has the package:type/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
