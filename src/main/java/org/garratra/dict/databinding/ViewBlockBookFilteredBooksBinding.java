/*
 * Binds the view_block_book_filtered_books layout: a FrameLayout root holding a RecyclerView and a
 * SectionNetworkContentView, both exposed as final fields. inflate creates the tree and hands it
 * to bind. bind looks up the list first and the section view second, throwing with the name of
 * whichever is missing first. No state is kept beyond the three view references.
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

public final class ViewBlockBookFilteredBooksBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionNetworkContentView sectionNetworkContentView;

  public ViewBlockBookFilteredBooksBinding(@NonNull FrameLayout rootView,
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
  public static ViewBlockBookFilteredBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockBookFilteredBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done by addView below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_block_book_filtered_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockBookFilteredBooksBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // A break leaves id on the lookup that failed; if both children are missing, only
    // R.id.recyclerView is reported because it is checked first.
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

      // Reached only with both children found; the cast needs a FrameLayout root.
      return new ViewBlockBookFilteredBooksBinding((FrameLayout) rootView, recyclerView, sectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
