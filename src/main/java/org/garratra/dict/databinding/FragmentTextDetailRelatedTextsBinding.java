/*
 * Binds the fragment_text_detail_related_texts layout: a NestedScrollView root, its llContent
 * LinearLayout and a SectionNetworkContentView. inflate builds and optionally attaches the tree,
 * then bind checks both children in order. bind either returns the binding or throws a
 * NullPointerException with the name of whichever id was missing first.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import org.garratra.dict.R;
import org.garratra.views.network.SectionNetworkContentView;

public final class FragmentTextDetailRelatedTextsBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final LinearLayout llContent;

  public final SectionNetworkContentView sectionNetworkContentView;

  public FragmentTextDetailRelatedTextsBinding(NestedScrollView rootView, LinearLayout llContent,
      SectionNetworkContentView sectionNetworkContentView) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.sectionNetworkContentView = sectionNetworkContentView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTextDetailRelatedTextsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTextDetailRelatedTextsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_text_detail_related_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTextDetailRelatedTextsBinding bind(View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      // Nested ifs take the place of break here: a null at either level skips the return and falls
      // to the throw with id still set.
      if (llContent != null) {
        id = R.id.sectionNetworkContentView;
        SectionNetworkContentView sectionNetworkContentView = (SectionNetworkContentView) ViewBindings.findChildViewById(rootView, id);
        if (sectionNetworkContentView != null) {
          return new FragmentTextDetailRelatedTextsBinding((NestedScrollView) rootView, llContent,
              sectionNetworkContentView);
        }
      }
    }
    // Example: llContent found but sectionNetworkContentView absent leaves id ==
    // R.id.sectionNetworkContentView, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
