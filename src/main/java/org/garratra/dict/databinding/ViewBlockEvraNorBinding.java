/*
 * Binds the view_block_daily_pick layout to a FrameLayout root with a RecyclerView and a
 * SectionNetworkContentView as final fields. inflate builds the tree from that layout resource and
 * passes it to bind. bind looks the two children up in order and throws on the first one absent,
 * so a binding it returns holds both found views.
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

public final class ViewBlockEvraNorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionNetworkContentView sectionNetworkContentView;

  public ViewBlockEvraNorBinding(@NonNull FrameLayout rootView,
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
  public static ViewBlockEvraNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockEvraNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only, and addView below attaches the
    // root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_block_daily_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockEvraNorBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // Leaving this block through a break means the lookup for the current id returned null; the
    // code after the block turns that id into the exception text.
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

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewBlockEvraNorBinding((FrameLayout) rootView, recyclerView, sectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
