/*
 * Wraps the views of the dialog_review_text layout so callers reach them as typed fields instead
 * of repeated id lookups. Construction runs from inflate to bind to the constructor. inflate
 * creates the view tree, and bind finds each required child by id and stops at the first one that
 * is absent. The constructor then stores the views bind found, and getRoot hands back the top view
 * of the tree.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.midalia.core.view.textview.CoreIconTextView;
import com.midalia.core.view.textview.CoreTextSearchTextView;

import org.garratra.dict.R;
import org.garratra.mvvm.view.text.TextPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReviewTextBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to FrameLayout, so the layout's root
   * element has to be one.
   */
  @NonNull
  public final FrameLayout rootView;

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
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBtnNextQuestion;

  @NonNull
  public final CoreTextSearchTextView tvExtend;

  @NonNull
  public final CoreIconTextView tvIconCopy;

  @NonNull
  public final CoreIconTextView tvIconSave;

  @NonNull
  public final CoreIconTextView tvIconShare;

  @NonNull
  public final TextView tvPhoneticSymbolUk;

  @NonNull
  public final TextView tvPhoneticSymbolUs;

  @NonNull
  public final TextView tvText;

  public DialogReviewTextBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llExplains, @NonNull LinearLayout llExtendLineSpace,
      @NonNull TextPlayer playerPronounceDefault, @NonNull TextPlayer playerPronounceUk,
      @NonNull TextPlayer playerPronounceUs, @NonNull ScrollView scrollView,
      @NonNull TextView tvBtnNextQuestion, @NonNull CoreTextSearchTextView tvExtend,
      @NonNull CoreIconTextView tvIconCopy, @NonNull CoreIconTextView tvIconSave,
      @NonNull CoreIconTextView tvIconShare, @NonNull TextView tvPhoneticSymbolUk,
      @NonNull TextView tvPhoneticSymbolUs, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llExplains = llExplains;
    this.llExtendLineSpace = llExtendLineSpace;
    this.playerPronounceDefault = playerPronounceDefault;
    this.playerPronounceUk = playerPronounceUk;
    this.playerPronounceUs = playerPronounceUs;
    this.scrollView = scrollView;
    this.tvBtnNextQuestion = tvBtnNextQuestion;
    this.tvExtend = tvExtend;
    this.tvIconCopy = tvIconCopy;
    this.tvIconSave = tvIconSave;
    this.tvIconShare = tvIconShare;
    this.tvPhoneticSymbolUk = tvPhoneticSymbolUk;
    this.tvPhoneticSymbolUs = tvPhoneticSymbolUs;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_ attributes produce no LayoutParams, so a
    // caller that later adds the view somewhere must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent build the root's
    // LayoutParams, and it makes inflate return the layout's own root instead of the parent, which
    // bind needs; the optional attach is then done by hand.
    View root = inflater.inflate(R.layout.dialog_review_text, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with break,
    // skipping the return; id is reassigned before every lookup, so on exit it names the view that
    // was not found.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the earliest is
      // reported; with both tvIconCopy and tvText missing, the message names tvIconCopy.
      id = R.id.clActionButtons;
      ConstraintLayout clActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtons == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBtnNextQuestion;
      TextView tvBtnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNextQuestion == null) {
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

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null; the FrameLayout cast throws
      // ClassCastException if the root element is some other type.
      return new DialogReviewTextBinding((FrameLayout) rootView, llExplains, llExtendLineSpace,
          playerPronounceDefault, playerPronounceUk, playerPronounceUs, scrollView,
          tvBtnNextQuestion, tvExtend, tvIconCopy, tvIconSave, tvIconShare, tvPhoneticSymbolUk,
          tvPhoneticSymbolUs, tvText);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing tvExtend
    // yields a message ending in id/tvExtend rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown here so a layout lacking a required view fails at bind time instead of leaving a null
    // in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
