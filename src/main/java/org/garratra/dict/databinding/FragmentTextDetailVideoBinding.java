/*
 * Binds R.layout.fragment_text_detail_video and keeps its FrameLayout root, a RecyclerView and a
 * SectionNetworkContentView. inflate builds the tree and passes it to bind. bind looks up both IDs
 * in order and throws, naming the first one missing, so any binding it returns has all three
 * fields set.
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

public final class FragmentTextDetailVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionNetworkContentView sectionNetworkContentView;

  public FragmentTextDetailVideoBinding(@NonNull FrameLayout rootView,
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
  public static FragmentTextDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than parent,
    // which bind needs; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_text_detail_video, parent, false);
    // Passing true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextDetailVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups stop at the first null, so if both views are absent the message names recyclerView.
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

      // The FrameLayout cast runs last, so a root of another type fails with ClassCastException
      // only after both IDs were found.
      return new FragmentTextDetailVideoBinding((FrameLayout) rootView, recyclerView,
          sectionNetworkContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
