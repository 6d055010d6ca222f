/*
 * Wraps one inflated R.layout.fragment_text_detail_root tree and holds final references to its
 * FrameLayout root and 25 of its descendant views, so callers do not have to search for views
 * again. Control runs from inflate to bind to the constructor. inflate builds the tree. bind looks
 * up every required ID in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find. Each field is set once, so a binding always reflects the single tree it
 * was bound to, and a new tree needs a new instance.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.midalia.core.view.textview.CoreIconTextView;
import com.midalia.core.view.textview.CoreTextSearchTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.garratra.dict.R;
import org.garratra.mvvm.view.text.TextPlayer;
import org.garratra.views.textview.CefrTextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentTextDetailRootBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clPronunciationChallenge;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final FrameLayout flSpotlight;

  @NonNull
  public final ImageView ivBtnTelescope;

  @NonNull
  public final ImageView ivPronunciationChallenge;

  @NonNull
  public final LinearLayout llExpandable;

  @NonNull
  public final LinearLayout llExplains;

  @NonNull
  public final LinearLayout llExtendLineSpace;

  @NonNull
  public final TextPlayer playerPronounceDefault;

  @NonNull
  public final TextPlayer playerPronounceUk;

  @NonNull
  public final TextPlayer playerPronounceUs;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CefrTextView tvCefr;

  @NonNull
  public final CoreTextSearchTextView tvExtend;

  @NonNull
  public final CoreIconTextView tvIconCopy;

  @NonNull
  public final CoreIconTextView tvIconExpand;

  @NonNull
  public final CoreIconTextView tvIconSave;

  @NonNull
  public final CoreIconTextView tvIconShare;

  @NonNull
  public final TextView tvPhoneticSymbolUk;

  @NonNull
  public final TextView tvPhoneticSymbolUs;

  @NonNull
  public final TextView tvPronunciationChallenge;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Top-level view of the layout; bind casts the passed view to FrameLayout only after every ID
   * lookup has succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  public FragmentTextDetailRootBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clPronunciationChallenge,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ExpandableLayout expandableLayout,
      @NonNull FrameLayout flSpotlight, @NonNull ImageView ivBtnTelescope,
      @NonNull ImageView ivPronunciationChallenge, @NonNull LinearLayout llExpandable,
      @NonNull LinearLayout llExplains, @NonNull LinearLayout llExtendLineSpace,
      @NonNull TextPlayer playerPronounceDefault, @NonNull TextPlayer playerPronounceUk,
      @NonNull TextPlayer playerPronounceUs, @NonNull TabLayout tabLayout,
      @NonNull CefrTextView tvCefr, @NonNull CoreTextSearchTextView tvExtend,
      @NonNull CoreIconTextView tvIconCopy, @NonNull CoreIconTextView tvIconExpand,
      @NonNull CoreIconTextView tvIconSave, @NonNull CoreIconTextView tvIconShare,
      @NonNull TextView tvPhoneticSymbolUk, @NonNull TextView tvPhoneticSymbolUs,
      @NonNull TextView tvPronunciationChallenge, @NonNull TextView tvText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clPronunciationChallenge = clPronunciationChallenge;
    this.coordinatorLayout = coordinatorLayout;
    this.expandableLayout = expandableLayout;
    this.flSpotlight = flSpotlight;
    this.ivBtnTelescope = ivBtnTelescope;
    this.ivPronunciationChallenge = ivPronunciationChallenge;
    this.llExpandable = llExpandable;
    this.llExplains = llExplains;
    this.llExtendLineSpace = llExtendLineSpace;
    this.playerPronounceDefault = playerPronounceDefault;
    this.playerPronounceUk = playerPronounceUk;
    this.playerPronounceUs = playerPronounceUs;
    this.tabLayout = tabLayout;
    this.tvCefr = tvCefr;
    this.tvExtend = tvExtend;
    this.tvIconCopy = tvIconCopy;
    this.tvIconExpand = tvIconExpand;
    this.tvIconSave = tvIconSave;
    this.tvIconShare = tvIconShare;
    this.tvPhoneticSymbolUk = tvPhoneticSymbolUk;
    this.tvPhoneticSymbolUs = tvPhoneticSymbolUs;
    this.tvPronunciationChallenge = tvPronunciationChallenge;
    this.tvText = tvText;
    this.viewPager = viewPager;
  }

  /**
   * Meets the ViewBinding contract by exposing the root; every other field was found by searching
   * beneath this view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container type to build the root's LayoutParams from, so
   * the root has none until something adds it.
   */
  @NonNull
  public static FragmentTextDetailRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextDetailRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true would return the parent instead of
    // the new root; the parent is passed only so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_text_detail_root, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView, so passing
    // true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the root is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required IDs, and builds a new binding on every
   * call after 33 lookups. A view that is not a FrameLayout passes all the lookups and fails with
   * ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentTextDetailRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so the lookup order decides which ID is reported when
    // several are absent; for example, if both tvCefr and viewPager are gone, the message names
    // tvCefr because lookups stop at the first null.
    missingId: {
      id = R.id.appBar;
      // The local variable's type fixes the cast of the generic result, so a view with this ID but
      // of another class throws ClassCastException on assignment rather than breaking out of the
      // block.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // clActionButtons is one of eight IDs, with clHeader, clPronunciationChallengeFrame,
      // clTabLayout, collapsingToolbar, fbLabels, fblPhoneticSymbol and
      // tvIconPronunciationChallenge, that must be present for bind to succeed although the
      // constructor takes no argument for them.
      id = R.id.clActionButtons;
      ConstraintLayout clActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtons == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clPronunciationChallenge;
      ConstraintLayout clPronunciationChallenge = ViewBindings.findChildViewById(rootView, id);
      if (clPronunciationChallenge == null) {
        break missingId;
      }

      id = R.id.clPronunciationChallengeFrame;
      LinearLayout clPronunciationChallengeFrame = ViewBindings.findChildViewById(rootView, id);
      if (clPronunciationChallengeFrame == null) {
        break missingId;
      }

      id = R.id.clTabLayout;
      ConstraintLayout clTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTabLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.fbLabels;
      FlexboxLayout fbLabels = ViewBindings.findChildViewById(rootView, id);
      if (fbLabels == null) {
        break missingId;
      }

      id = R.id.fblPhoneticSymbol;
      FlexboxLayout fblPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (fblPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.flSpotlight;
      FrameLayout flSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (flSpotlight == null) {
        break missingId;
      }

      id = R.id.ivBtnTelescope;
      ImageView ivBtnTelescope = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnTelescope == null) {
        break missingId;
      }

      id = R.id.ivPronunciationChallenge;
      ImageView ivPronunciationChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivPronunciationChallenge == null) {
        break missingId;
      }

      id = R.id.llExpandable;
      LinearLayout llExpandable = ViewBindings.findChildViewById(rootView, id);
      if (llExpandable == null) {
        break missingId;
      }

      id = R.id.llExplains;
      LinearLayout llExplains = ViewBindings.findChildViewById(rootView, id);
      if (llExplains == null) {
        break missingId;
      }

      id = R.id.llExtendLineSpace;
      LinearLayout llExtendLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (llExtendLineSpace == null) {
        break missingId;
      }

      id = R.id.playerPronounceDefault;
      TextPlayer playerPronounceDefault = ViewBindings.findChildViewById(rootView, id);
      if (playerPronounceDefault == null) {
        break missingId;
      }

      id = R.id.playerPronounceUk;
      TextPlayer playerPronounceUk = ViewBindings.findChildViewById(rootView, id);
      if (playerPronounceUk == null) {
        break missingId;
      }

      id = R.id.playerPronounceUs;
      TextPlayer playerPronounceUs = ViewBindings.findChildViewById(rootView, id);
      if (playerPronounceUs == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCefr;
      CefrTextView tvCefr = ViewBindings.findChildViewById(rootView, id);
      if (tvCefr == null) {
        break missingId;
      }

      id = R.id.tvExtend;
      CoreTextSearchTextView tvExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend == null) {
        break missingId;
      }

      id = R.id.tvIconCopy;
      CoreIconTextView tvIconCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvIconCopy == null) {
        break missingId;
      }

      id = R.id.tvIconExpand;
      CoreIconTextView tvIconExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvIconExpand == null) {
        break missingId;
      }

      id = R.id.tvIconPronunciationChallenge;
      CoreIconTextView tvIconPronunciationChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvIconPronunciationChallenge == null) {
        break missingId;
      }

      id = R.id.tvIconSave;
      CoreIconTextView tvIconSave = ViewBindings.findChildViewById(rootView, id);
      if (tvIconSave == null) {
        break missingId;
      }

      id = R.id.tvIconShare;
      CoreIconTextView tvIconShare = ViewBindings.findChildViewById(rootView, id);
      if (tvIconShare == null) {
        break missingId;
      }

      id = R.id.tvPhoneticSymbolUk;
      TextView tvPhoneticSymbolUk = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbolUk == null) {
        break missingId;
      }

      id = R.id.tvPhoneticSymbolUs;
      TextView tvPhoneticSymbolUs = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbolUs == null) {
        break missingId;
      }

      id = R.id.tvPronunciationChallenge;
      TextView tvPronunciationChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvPronunciationChallenge == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned a view; the arguments follow the constructor's
      // parameter order, not the lookup order.
      return new FragmentTextDetailRootBinding((FrameLayout) rootView, appBar,
          clPronunciationChallenge, coordinatorLayout, expandableLayout, flSpotlight,
          ivBtnTelescope, ivPronunciationChallenge, llExpandable, llExplains, llExtendLineSpace,
          playerPronounceDefault, playerPronounceUk, playerPronounceUs, tabLayout, tvCefr,
          tvExtend, tvIconCopy, tvIconExpand, tvIconSave, tvIconShare, tvPhoneticSymbolUk,
          tvPhoneticSymbolUs, tvPronunciationChallenge, tvText, viewPager);
    }
    // getResourceName turns the int ID into its package:type/entry form, so a missing tvText
    // yields a message ending in :id/tvText instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
