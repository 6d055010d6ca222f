/*
 * Binds the fragment_tab_home layout to a FrameLayout root plus five kept child views: a title
 * ConstraintLayout, an EvraNorBlockView, a background ImageView, a LatestSavedTextsBlockView and a
 * search-bar LinearLayout. inflate builds the tree and passes it to bind. bind checks every
 * required child in a fixed order and either returns the binding or throws naming the first absent
 * id. Views that bind requires but does not keep can only be reached by searching from the root.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

import org.garratra.dict.R;
import org.garratra.mvvm.view.block.home.EvraNorBlockView;
import org.garratra.mvvm.view.block.home.MimeTecBlockView;
import org.garratra.mvvm.view.block.home.LatestSavedTextsBlockView;
import org.garratra.mvvm.view.block.home.LatestTrendingTextsBlockView;

public final class FragmentTabHomeBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; bind casts it to FrameLayout, so the layout's
   * top element must be one.
   */
  public final FrameLayout rootView;

  public final ConstraintLayout clEvraNorTitle;

  public final EvraNorBlockView evraNorBlockView;

  public final ImageView ivBackground;

  public final LatestSavedTextsBlockView latestSavedTextsBlockView;

  public final LinearLayout llSearchBar;

  /**
   * Stores the given views as they are, with no null checks; bind is the path that guarantees each
   * is present.
   */
  public FragmentTabHomeBinding(FrameLayout rootView, ConstraintLayout clEvraNorTitle,
      EvraNorBlockView evraNorBlockView, ImageView ivBackground,
      LatestSavedTextsBlockView latestSavedTextsBlockView, LinearLayout llSearchBar) {
    this.rootView = rootView;
    this.clEvraNorTitle = clEvraNorTitle;
    this.evraNorBlockView = evraNorBlockView;
    this.ivBackground = ivBackground;
    this.latestSavedTextsBlockView = latestSavedTextsBlockView;
    this.llSearchBar = llSearchBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left unattached.
   */
  public static FragmentTabHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTabHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed to the inflater only for layout params and attaching happens separately
    // below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All thirteen lookups are required. A null result either breaks out or lets a nested if fall
   * through to the end of the block. Both paths reach the throw with id still holding the view
   * that was missing. Only five children become fields. appBar, collapsingToolbar,
   * coordinatorLayout, mimeTecBlockView, latestTrendingTextsBlockView, llContent, llHeader and
   * nestedScrollView must exist but are not kept.
   */
  public static FragmentTabHomeBinding bind(View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      // id must be assigned before each lookup so that a failure, by break or by fall-through,
      // leaves the matching id behind.
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
        id = R.id.clEvraNorTitle;
        ConstraintLayout clEvraNorTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clEvraNorTitle == null) {
          break missingId;
        }

        id = R.id.collapsingToolbar;
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar != null) {
          id = R.id.coordinatorLayout;
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
          // Trace: if appBar, clEvraNorTitle and collapsingToolbar exist but coordinatorLayout
          // does not, this test is false and every enclosing if ends, so the throw sees id ==
          // R.id.coordinatorLayout.
          if (coordinatorLayout != null) {
            id = R.id.evraNorBlockView;
            EvraNorBlockView evraNorBlockView = (EvraNorBlockView) ViewBindings.findChildViewById(rootView, id);
            if (evraNorBlockView == null) {
              break missingId;
            }

            id = R.id.mimeTecBlockView;
            MimeTecBlockView mimeTecBlockView = (MimeTecBlockView) ViewBindings.findChildViewById(rootView, id);
            if (mimeTecBlockView != null) {
              id = R.id.ivBackground;
              ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (ivBackground == null) {
                break missingId;
              }

              id = R.id.latestSavedTextsBlockView;
              LatestSavedTextsBlockView latestSavedTextsBlockView = (LatestSavedTextsBlockView) ViewBindings.findChildViewById(rootView, id);
              if (latestSavedTextsBlockView == null) {
                break missingId;
              }

              id = R.id.latestTrendingTextsBlockView;
              LatestTrendingTextsBlockView latestTrendingTextsBlockView = (LatestTrendingTextsBlockView) ViewBindings.findChildViewById(rootView, id);
              if (latestTrendingTextsBlockView != null) {
                id = R.id.llContent;
                // llContent is looked up as a FrameLayout; a different view type under that id
                // makes the cast throw ClassCastException before any null check.
                FrameLayout llContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (llContent != null) {
                  id = R.id.llHeader;
                  FrameLayout llHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                  if (llHeader != null) {
                    id = R.id.llSearchBar;
                    LinearLayout llSearchBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llSearchBar == null) {
                      break missingId;
                    }

                    id = R.id.nestedScrollView;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                    if (nestedScrollView != null) {
                      // Reached only at the innermost level, after nestedScrollView is found.
                      // Arguments follow the constructor's parameter order, so keeping another
                      // view means extending both the fields and this call.
                      return new FragmentTabHomeBinding((FrameLayout) rootView, clEvraNorTitle,
                          evraNorBlockView, ivBackground, latestSavedTextsBlockView, llSearchBar);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
