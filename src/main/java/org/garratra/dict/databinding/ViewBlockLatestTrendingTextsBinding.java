/*
 * Binds the view_block_latest_trending_texts layout to typed fields for its FrameLayout root,
 * RecyclerView and SectionNetworkContentView. A caller can use either inflate overload, and both
 * end in bind, or it can call bind on a root it inflated itself. bind fails fast with the name of
 * the first child it cannot find, so a binding built that way never holds null fields.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.garratra.dict.R;
import org.garratra.views.network.SectionNetworkContentView;

public final class ViewBlockLatestTrendingTextsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final SectionNetworkContentView sectionNetworkContentView;

  public ViewBlockLatestTrendingTextsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SectionNetworkContentView sectionNetworkContentView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sectionNetworkContentView = sectionNetworkContentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockLatestTrendingTextsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which gives a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockLatestTrendingTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_block_latest_trending_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockLatestTrendingTextsBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionNetworkContentView;
      SectionNetworkContentView sectionNetworkContentView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNetworkContentView == null) {
        break missingId;
      }

      return new ViewBlockLatestTrendingTextsBinding((FrameLayout) rootView, recyclerView,
          sectionNetworkContentView);
    }
    // Turns the numeric id into its resource name, so a missing list yields a message ending in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
