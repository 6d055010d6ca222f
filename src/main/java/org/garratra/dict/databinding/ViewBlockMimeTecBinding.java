/*
 * Binds the view_block_daily_word layout to 22 typed child fields plus its FrameLayout root. Both
 * inflate overloads end in bind, which checks 29 ids in a fixed order and throws on the first
 * absent one. Seven of those views are required but not kept in fields, so removing any of them
 * from the layout breaks binding even though no caller can reach them through this class. The
 * constructor stores what it is given without checks.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;
import org.garratra.mvvm.view.text.TextPlayer;
import org.garratra.views.network.SectionNetworkContentView;
import org.garratra.views.textview.CefrTextView;

public final class ViewBlockMimeTecBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout clENDefinition;

  public final ConstraintLayout clEnDefinition1;

  public final ConstraintLayout clEnDefinition2;

  public final ConstraintLayout clJPDefinition;

  public final ConstraintLayout clPronunciationChallenge;

  public final ConstraintLayout clTWDefinition;

  public final ImageView ivPronunciationChallenge;

  public final ConstraintLayout llContent;

  public final TextPlayer playerPronounceUs;

  public final SectionNetworkContentView sectionNetworkContentView;

  public final CefrTextView tvCefr;

  public final TextView tvEnDefinition1;

  public final TextView tvEnDefinition2;

  public final CoreIconTextView tvIconSave;

  public final TextView tvJPDefinition1;

  public final TextView tvJPDefinition2;

  public final TextView tvPhoneticSymbolUk;

  public final TextView tvPhoneticSymbolUs;

  public final TextView tvPronunciationChallenge;

  public final TextView tvTWDefinition1;

  public final TextView tvTWDefinition2;

  public final TextView tvText;

  /**
   * Takes the root and the 22 child views in the same order as the fields; bind passes it only
   * views it has already found.
   */
  public ViewBlockMimeTecBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clENDefinition, @NonNull ConstraintLayout clEnDefinition1,
      @NonNull ConstraintLayout clEnDefinition2, @NonNull ConstraintLayout clJPDefinition,
      @NonNull ConstraintLayout clPronunciationChallenge,
      @NonNull ConstraintLayout clTWDefinition, @NonNull ImageView ivPronunciationChallenge,
      @NonNull ConstraintLayout llContent, @NonNull TextPlayer playerPronounceUs,
      @NonNull SectionNetworkContentView sectionNetworkContentView, @NonNull CefrTextView tvCefr,
      @NonNull TextView tvEnDefinition1, @NonNull TextView tvEnDefinition2,
      @NonNull CoreIconTextView tvIconSave, @NonNull TextView tvJPDefinition1,
      @NonNull TextView tvJPDefinition2, @NonNull TextView tvPhoneticSymbolUk,
      @NonNull TextView tvPhoneticSymbolUs, @NonNull TextView tvPronunciationChallenge,
      @NonNull TextView tvTWDefinition1, @NonNull TextView tvTWDefinition2,
      @NonNull TextView tvText) {
    // Plain assignments with no null checks, so a directly constructed binding holds whatever
    // references were passed.
    this.rootView = rootView;
    this.clENDefinition = clENDefinition;
    this.clEnDefinition1 = clEnDefinition1;
    this.clEnDefinition2 = clEnDefinition2;
    this.clJPDefinition = clJPDefinition;
    this.clPronunciationChallenge = clPronunciationChallenge;
    this.clTWDefinition = clTWDefinition;
    this.ivPronunciationChallenge = ivPronunciationChallenge;
    this.llContent = llContent;
    this.playerPronounceUs = playerPronounceUs;
    this.sectionNetworkContentView = sectionNetworkContentView;
    this.tvCefr = tvCefr;
    this.tvEnDefinition1 = tvEnDefinition1;
    this.tvEnDefinition2 = tvEnDefinition2;
    this.tvIconSave = tvIconSave;
    this.tvJPDefinition1 = tvJPDefinition1;
    this.tvJPDefinition2 = tvJPDefinition2;
    this.tvPhoneticSymbolUk = tvPhoneticSymbolUk;
    this.tvPhoneticSymbolUs = tvPhoneticSymbolUs;
    this.tvPronunciationChallenge = tvPronunciationChallenge;
    this.tvTWDefinition1 = tvTWDefinition1;
    this.tvTWDefinition2 = tvTWDefinition2;
    this.tvText = tvText;
  }

  /**
   * Returns the FrameLayout root as a plain View, as the ViewBinding interface requires; callers
   * add this view to their hierarchy.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockMimeTecBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockMimeTecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates view_block_daily_word; the parent argument only supplies layout params and
    // attaching happens below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_block_daily_word, parent, false);
    // Attachment uses a plain addView, so the root is appended after any existing children of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the error: if tvCefr and tvText are both absent, tvCefr is checked first,
   * so the message names tvCefr and tvText is never reached.
   */
  @NonNull
  public static ViewBlockMimeTecBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error below.
    int id;
    missingId: {
      // clButton is required here but kept only in a local. fblPhoneticSymbol, tvFrame1, tvFrame2,
      // tvIconPronunciationChallenge, vBar1 and vBar2 are handled the same way, so each must stay
      // in the layout for bind to succeed.
      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.clENDefinition;
      ConstraintLayout clENDefinition = ViewBindings.findChildViewById(rootView, id);
      if (clENDefinition == null) {
        break missingId;
      }

      id = R.id.clEnDefinition1;
      ConstraintLayout clEnDefinition1 = ViewBindings.findChildViewById(rootView, id);
      if (clEnDefinition1 == null) {
        break missingId;
      }

      id = R.id.clEnDefinition2;
      ConstraintLayout clEnDefinition2 = ViewBindings.findChildViewById(rootView, id);
      if (clEnDefinition2 == null) {
        break missingId;
      }

      id = R.id.clJPDefinition;
      ConstraintLayout clJPDefinition = ViewBindings.findChildViewById(rootView, id);
      if (clJPDefinition == null) {
        break missingId;
      }

      id = R.id.clPronunciationChallenge;
      ConstraintLayout clPronunciationChallenge = ViewBindings.findChildViewById(rootView, id);
      if (clPronunciationChallenge == null) {
        break missingId;
      }

      id = R.id.clTWDefinition;
      ConstraintLayout clTWDefinition = ViewBindings.findChildViewById(rootView, id);
      if (clTWDefinition == null) {
        break missingId;
      }

      // Typed as FlexboxLayout from the flexbox library, so a view of that class must carry this
      // id.
      id = R.id.fblPhoneticSymbol;
      FlexboxLayout fblPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (fblPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.ivPronunciationChallenge;
      ImageView ivPronunciationChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivPronunciationChallenge == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.playerPronounceUs;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the missing-view error.
      TextPlayer playerPronounceUs = ViewBindings.findChildViewById(rootView, id);
      if (playerPronounceUs == null) {
        break missingId;
      }

      id = R.id.sectionNetworkContentView;
      // Same SectionNetworkContentView type and id name as in the saved and trending text blocks.
      SectionNetworkContentView sectionNetworkContentView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNetworkContentView == null) {
        break missingId;
      }

      id = R.id.tvCefr;
      CefrTextView tvCefr = ViewBindings.findChildViewById(rootView, id);
      if (tvCefr == null) {
        break missingId;
      }

      id = R.id.tvEnDefinition1;
      TextView tvEnDefinition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnDefinition1 == null) {
        break missingId;
      }

      id = R.id.tvEnDefinition2;
      TextView tvEnDefinition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnDefinition2 == null) {
        break missingId;
      }

      id = R.id.tvFrame1;
      // tvFrame1 and tvFrame2 are TextViews checked for presence only; their text cannot be set
      // through this binding.
      TextView tvFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame1 == null) {
        break missingId;
      }

      id = R.id.tvFrame2;
      TextView tvFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame2 == null) {
        break missingId;
      }

      id = R.id.tvIconPronunciationChallenge;
      CoreIconTextView tvIconPronunciationChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvIconPronunciationChallenge == null) {
        break missingId;
      }

      id = R.id.tvIconSave;
      // Both tvIconPronunciationChallenge above and tvIconSave are CoreIconTextView, but only
      // tvIconSave becomes a field.
      CoreIconTextView tvIconSave = ViewBindings.findChildViewById(rootView, id);
      if (tvIconSave == null) {
        break missingId;
      }

      id = R.id.tvJPDefinition1;
      TextView tvJPDefinition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJPDefinition1 == null) {
        break missingId;
      }

      id = R.id.tvJPDefinition2;
      TextView tvJPDefinition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJPDefinition2 == null) {
        break missingId;
      }

      id = R.id.tvPhoneticSymbolUk;
      // The UK and US phonetic TextViews are both exposed as fields, while the FlexboxLayout found
      // earlier is not.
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

      id = R.id.tvTWDefinition1;
      TextView tvTWDefinition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTWDefinition1 == null) {
        break missingId;
      }

      id = R.id.tvTWDefinition2;
      TextView tvTWDefinition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTWDefinition2 == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vBar1;
      // Declared as plain View, so any view class under vBar1 or vBar2 passes; only presence is
      // checked.
      View vBar1 = ViewBindings.findChildViewById(rootView, id);
      if (vBar1 == null) {
        break missingId;
      }

      id = R.id.vBar2;
      View vBar2 = ViewBindings.findChildViewById(rootView, id);
      if (vBar2 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The seven presence-only locals are dropped
      // here, and the root must be a FrameLayout or the cast throws ClassCastException.
      return new ViewBlockMimeTecBinding((FrameLayout) rootView, clENDefinition, clEnDefinition1,
          clEnDefinition2, clJPDefinition, clPronunciationChallenge, clTWDefinition,
          ivPronunciationChallenge, llContent, playerPronounceUs, sectionNetworkContentView, tvCefr,
          tvEnDefinition1, tvEnDefinition2, tvIconSave, tvJPDefinition1, tvJPDefinition2,
          tvPhoneticSymbolUk, tvPhoneticSymbolUs, tvPronunciationChallenge, tvTWDefinition1,
          tvTWDefinition2, tvText);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // a readable name, such as one ending in id/tvCefr.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name; for
    // example, the message ends in id/vBar2 when only vBar2 is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
