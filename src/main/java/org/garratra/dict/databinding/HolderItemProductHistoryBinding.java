/*
 * Maps the holder_item_product_history layout, whose root is a ConstraintLayout, to public fields
 * that a holder can fill without searching the view tree. inflate builds the layout and hands its
 * root to bind; bind walks a fixed list of ids, casts each view it finds and stops at the first
 * absent one with a NullPointerException that names it. Only when every id resolves does bind call
 * the constructor, which just stores the references. The list bind checks is longer than the field
 * list, so a view that has no field still has to be present in the layout.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;
import org.garratra.mvvm.view.text.TextPlayer;
import org.garratra.views.recyclerview.HolderHorizontalScrollView;
import org.garratra.views.textview.CefrTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references only; it reads nor writes no view state, so the holder that owns it decides
 * what each view shows.
 */
public final class HolderItemProductHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the row view a list adapter would place on screen.
   */
  public final ConstraintLayout rootView;

  /**
   * When built through bind, this and every other field below are non-null, because bind throws
   * before reaching the constructor if any lookup fails. The fields are final, yet the views they
   * point to stay mutable.
   */
  public final ConstraintLayout clCaptionInfo;

  public final ConstraintLayout clDefinitionInfo;

  public final ConstraintLayout clENDefinition;

  public final ConstraintLayout clEnDefinition1;

  public final ConstraintLayout clEnDefinition2;

  public final ConstraintLayout clEnDefinition3;

  public final ConstraintLayout clJPDefinition;

  public final ConstraintLayout clLinkInfo;

  public final ConstraintLayout clPronunciationChallengeInfo;

  public final ConstraintLayout clTWDefinition;

  public final ConstraintLayout clVideoInfo;

  /**
   * Each ImageView field takes whatever view carries its id, and the cast fails with
   * ClassCastException if that view is not an ImageView.
   */
  public final ImageView ivCaption;

  public final ImageView ivLinkIcon;

  public final ImageView ivPronunciationChallenge;

  public final ImageView ivVideo;

  /**
   * TextPlayer and HolderHorizontalScrollView are custom view classes, so the layout must declare
   * these ids with those exact classes or subclasses for bind to succeed.
   */
  public final TextPlayer playerPronounceUs;

  public final HolderHorizontalScrollView scrollView;

  public final TextView tvCaption;

  /**
   * CefrTextView is a custom type; bind casts to it directly, so a plain TextView with id tvCefr
   * in the layout would not pass.
   */
  public final CefrTextView tvCefr;

  public final TextView tvEnDefinition1;

  public final TextView tvEnDefinition2;

  public final TextView tvEnDefinition3;

  /**
   * Only tvIconSave and tvIconSearch of the CoreIconTextView lookups in bind are kept as fields.
   */
  public final CoreIconTextView tvIconSave;

  public final CoreIconTextView tvIconSearch;

  public final TextView tvJPDefinition1;

  public final TextView tvJPDefinition2;

  public final TextView tvJPDefinition3;

  public final TextView tvLinkReferral;

  public final TextView tvLinkTitle;

  public final TextView tvPhoneticSymbolUk;

  public final TextView tvPhoneticSymbolUs;

  public final TextView tvPronunciationChallenge;

  public final TextView tvTWDefinition1;

  public final TextView tvTWDefinition2;

  public final TextView tvTWDefinition3;

  public final TextView tvText;

  public final TextView tvVideoCaptionSource;

  public final TextView tvVideoTitle;

  /**
   * Takes 39 views in a fixed order that bind repeats. Many neighbouring parameters share the type
   * TextView or ConstraintLayout, so swapping two of them still compiles and silently binds the
   * wrong view; any new field must be added at the same position here and in bind's call.
   */
  public HolderItemProductHistoryBinding(ConstraintLayout rootView,
      ConstraintLayout clCaptionInfo, ConstraintLayout clDefinitionInfo,
      ConstraintLayout clENDefinition, ConstraintLayout clEnDefinition1,
      ConstraintLayout clEnDefinition2, ConstraintLayout clEnDefinition3,
      ConstraintLayout clJPDefinition, ConstraintLayout clLinkInfo,
      ConstraintLayout clPronunciationChallengeInfo,
      ConstraintLayout clTWDefinition, ConstraintLayout clVideoInfo,
      ImageView ivCaption, ImageView ivLinkIcon,
      ImageView ivPronunciationChallenge, ImageView ivVideo,
      TextPlayer playerPronounceUs, HolderHorizontalScrollView scrollView,
      TextView tvCaption, CefrTextView tvCefr,
      TextView tvEnDefinition1, TextView tvEnDefinition2,
      TextView tvEnDefinition3, CoreIconTextView tvIconSave,
      CoreIconTextView tvIconSearch, TextView tvJPDefinition1,
      TextView tvJPDefinition2, TextView tvJPDefinition3,
      TextView tvLinkReferral, TextView tvLinkTitle,
      TextView tvPhoneticSymbolUk, TextView tvPhoneticSymbolUs,
      TextView tvPronunciationChallenge, TextView tvTWDefinition1,
      TextView tvTWDefinition2, TextView tvTWDefinition3,
      TextView tvText, TextView tvVideoCaptionSource,
      TextView tvVideoTitle) {
    this.rootView = rootView;
    this.clCaptionInfo = clCaptionInfo;
    this.clDefinitionInfo = clDefinitionInfo;
    this.clENDefinition = clENDefinition;
    this.clEnDefinition1 = clEnDefinition1;
    this.clEnDefinition2 = clEnDefinition2;
    this.clEnDefinition3 = clEnDefinition3;
    this.clJPDefinition = clJPDefinition;
    this.clLinkInfo = clLinkInfo;
    this.clPronunciationChallengeInfo = clPronunciationChallengeInfo;
    this.clTWDefinition = clTWDefinition;
    this.clVideoInfo = clVideoInfo;
    this.ivCaption = ivCaption;
    this.ivLinkIcon = ivLinkIcon;
    this.ivPronunciationChallenge = ivPronunciationChallenge;
    this.ivVideo = ivVideo;
    this.playerPronounceUs = playerPronounceUs;
    this.scrollView = scrollView;
    this.tvCaption = tvCaption;
    this.tvCefr = tvCefr;
    this.tvEnDefinition1 = tvEnDefinition1;
    this.tvEnDefinition2 = tvEnDefinition2;
    this.tvEnDefinition3 = tvEnDefinition3;
    this.tvIconSave = tvIconSave;
    this.tvIconSearch = tvIconSearch;
    this.tvJPDefinition1 = tvJPDefinition1;
    this.tvJPDefinition2 = tvJPDefinition2;
    this.tvJPDefinition3 = tvJPDefinition3;
    this.tvLinkReferral = tvLinkReferral;
    this.tvLinkTitle = tvLinkTitle;
    this.tvPhoneticSymbolUk = tvPhoneticSymbolUk;
    this.tvPhoneticSymbolUs = tvPhoneticSymbolUs;
    this.tvPronunciationChallenge = tvPronunciationChallenge;
    this.tvTWDefinition1 = tvTWDefinition1;
    this.tvTWDefinition2 = tvTWDefinition2;
    this.tvTWDefinition3 = tvTWDefinition3;
    this.tvText = tvText;
    this.tvVideoCaptionSource = tvVideoCaptionSource;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * Always the root stored at construction, with no lookup.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the root element, so the
   * caller or a later addView has to supply layout params.
   */
  public static HolderItemProductHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand, because with true LayoutInflater
   * returns the parent, and bind would then search and cast the wrong view. A null parent with
   * attachToParent true throws at addView.
   */
  public static HolderItemProductHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_item_product_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, for example one a recycler hands back, and
   * rebuilds the typed references from it without inflating again.
   */
  public static HolderItemProductHistoryBinding bind(View rootView) {
    int id;
    // Every lookup writes id first and breaks out of this labelled block on null, so after the
    // block id holds the first missing view in lookup order. If tvCefr and tvText were both
    // absent, id would end as tvCefr because it is checked earlier.
    missingId: {
      // clButton has no field, yet its absence still makes bind throw, so it cannot be dropped
      // from the layout alone.
      id = R.id.clButton;
      ConstraintLayout clButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.clCaptionInfo;
      ConstraintLayout clCaptionInfo =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCaptionInfo == null) {
        break missingId;
      }

      id = R.id.clDefinitionInfo;
      ConstraintLayout clDefinitionInfo =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDefinitionInfo == null) {
        break missingId;
      }

      id = R.id.clENDefinition;
      ConstraintLayout clENDefinition =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clENDefinition == null) {
        break missingId;
      }

      id = R.id.clEnDefinition1;
      ConstraintLayout clEnDefinition1 =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEnDefinition1 == null) {
        break missingId;
      }

      id = R.id.clEnDefinition2;
      ConstraintLayout clEnDefinition2 =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEnDefinition2 == null) {
        break missingId;
      }

      id = R.id.clEnDefinition3;
      ConstraintLayout clEnDefinition3 =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEnDefinition3 == null) {
        break missingId;
      }

      id = R.id.clJPDefinition;
      ConstraintLayout clJPDefinition =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clJPDefinition == null) {
        break missingId;
      }

      id = R.id.clLinkInfo;
      ConstraintLayout clLinkInfo =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLinkInfo == null) {
        break missingId;
      }

      id = R.id.clPronunciationChallengeInfo;
      ConstraintLayout clPronunciationChallengeInfo =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPronunciationChallengeInfo == null) {
        break missingId;
      }

      id = R.id.clTWDefinition;
      ConstraintLayout clTWDefinition =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTWDefinition == null) {
        break missingId;
      }

      id = R.id.clVideoInfo;
      ConstraintLayout clVideoInfo =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clVideoInfo == null) {
        break missingId;
      }

      // fblPhoneticSymbol is cast to FlexboxLayout only to check it exists with that type; it is
      // not stored.
      id = R.id.fblPhoneticSymbol;
      FlexboxLayout fblPhoneticSymbol =
          (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (fblPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.ivCaption;
      ImageView ivCaption = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCaption == null) {
        break missingId;
      }

      id = R.id.ivLinkIcon;
      ImageView ivLinkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLinkIcon == null) {
        break missingId;
      }

      id = R.id.ivPronunciationChallenge;
      ImageView ivPronunciationChallenge =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPronunciationChallenge == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a wrong root type throws
      // ClassCastException only after the views above were found, and earlier gaps are reported as
      // missing ids instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.playerPronounceUs;
      // Casting null succeeds in Java, so the null check after each cast still catches an absent
      // view; a present view of another class throws ClassCastException instead.
      TextPlayer playerPronounceUs = (TextPlayer) ViewBindings.findChildViewById(rootView, id);
      if (playerPronounceUs == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HolderHorizontalScrollView scrollView =
          (HolderHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCefr;
      CefrTextView tvCefr = (CefrTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCefr == null) {
        break missingId;
      }

      id = R.id.tvEnDefinition1;
      TextView tvEnDefinition1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnDefinition1 == null) {
        break missingId;
      }

      id = R.id.tvEnDefinition2;
      TextView tvEnDefinition2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnDefinition2 == null) {
        break missingId;
      }

      id = R.id.tvEnDefinition3;
      TextView tvEnDefinition3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnDefinition3 == null) {
        break missingId;
      }

      // tvFrame1 to tvFrame3 must exist as TextViews but get no field.
      id = R.id.tvFrame1;
      TextView tvFrame1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrame1 == null) {
        break missingId;
      }

      id = R.id.tvFrame2;
      TextView tvFrame2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrame2 == null) {
        break missingId;
      }

      id = R.id.tvFrame3;
      TextView tvFrame3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrame3 == null) {
        break missingId;
      }

      // Of the seven CoreIconTextView ids checked from here on, only tvIconSave and tvIconSearch
      // reach the constructor; the others need only be present with this type.
      id = R.id.tvIconCaption;
      CoreIconTextView tvIconCaption =
          (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconCaption == null) {
        break missingId;
      }

      id = R.id.tvIconLink;
      CoreIconTextView tvIconLink =
          (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconLink == null) {
        break missingId;
      }

      id = R.id.tvIconPlay;
      CoreIconTextView tvIconPlay =
          (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconPlay == null) {
        break missingId;
      }

      id = R.id.tvIconPronunciationChallenge;
      CoreIconTextView tvIconPronunciationChallenge =
          (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconPronunciationChallenge == null) {
        break missingId;
      }

      id = R.id.tvIconSave;
      CoreIconTextView tvIconSave =
          (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconSave == null) {
        break missingId;
      }

      id = R.id.tvIconSearch;
      CoreIconTextView tvIconSearch =
          (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconSearch == null) {
        break missingId;
      }

      id = R.id.tvIconVideo;
      CoreIconTextView tvIconVideo =
          (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconVideo == null) {
        break missingId;
      }

      id = R.id.tvJPDefinition1;
      TextView tvJPDefinition1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJPDefinition1 == null) {
        break missingId;
      }

      id = R.id.tvJPDefinition2;
      TextView tvJPDefinition2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJPDefinition2 == null) {
        break missingId;
      }

      id = R.id.tvJPDefinition3;
      TextView tvJPDefinition3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJPDefinition3 == null) {
        break missingId;
      }

      id = R.id.tvLinkReferral;
      TextView tvLinkReferral = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkReferral == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      TextView tvLinkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneticSymbolUk;
      TextView tvPhoneticSymbolUk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbolUk == null) {
        break missingId;
      }

      id = R.id.tvPhoneticSymbolUs;
      TextView tvPhoneticSymbolUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbolUs == null) {
        break missingId;
      }

      id = R.id.tvPronunciationChallenge;
      TextView tvPronunciationChallenge =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPronunciationChallenge == null) {
        break missingId;
      }

      // tvPronunciationChallengeSource and tvVideoSource further down are checked in the same way
      // without being kept.
      id = R.id.tvPronunciationChallengeSource;
      TextView tvPronunciationChallengeSource =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPronunciationChallengeSource == null) {
        break missingId;
      }

      id = R.id.tvTWDefinition1;
      TextView tvTWDefinition1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTWDefinition1 == null) {
        break missingId;
      }

      id = R.id.tvTWDefinition2;
      TextView tvTWDefinition2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTWDefinition2 == null) {
        break missingId;
      }

      id = R.id.tvTWDefinition3;
      TextView tvTWDefinition3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTWDefinition3 == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvVideoCaptionSource;
      TextView tvVideoCaptionSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCaptionSource == null) {
        break missingId;
      }

      id = R.id.tvVideoSource;
      TextView tvVideoSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSource == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Looked up as a plain View with no cast, so any view class with id vBar1, vBar2 or vBar3
      // satisfies the check.
      id = R.id.vBar1;
      View vBar1 = ViewBindings.findChildViewById(rootView, id);
      if (vBar1 == null) {
        break missingId;
      }

      id = R.id.vBar2;
      View vBar2 = ViewBindings.findChildViewById(rootView, id);
      if (vBar2 == null) {
        break missingId;
      }

      id = R.id.vBar3;
      View vBar3 = ViewBindings.findChildViewById(rootView, id);
      if (vBar3 == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeds. rootLayout is the same object as the
      // rootView argument, now typed as ConstraintLayout.
      return new HolderItemProductHistoryBinding(rootLayout, clCaptionInfo,
          clDefinitionInfo, clENDefinition, clEnDefinition1, clEnDefinition2, clEnDefinition3,
          clJPDefinition, clLinkInfo, clPronunciationChallengeInfo, clTWDefinition, clVideoInfo,
          ivCaption, ivLinkIcon, ivPronunciationChallenge, ivVideo, playerPronounceUs, scrollView,
          tvCaption, tvCefr, tvEnDefinition1, tvEnDefinition2, tvEnDefinition3, tvIconSave,
          tvIconSearch, tvJPDefinition1, tvJPDefinition2, tvJPDefinition3, tvLinkReferral,
          tvLinkTitle, tvPhoneticSymbolUk, tvPhoneticSymbolUs, tvPronunciationChallenge,
          tvTWDefinition1, tvTWDefinition2, tvTWDefinition3, tvText, tvVideoCaptionSource,
          tvVideoTitle);
    }
    // Turns the id left by the failed step into a name like package:id/tvVideoTitle for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
