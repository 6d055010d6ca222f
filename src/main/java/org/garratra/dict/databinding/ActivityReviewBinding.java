/*
 * Gives typed, non-null references to the views of the activity_review layout, so callers avoid
 * repeated id lookups. The static inflate methods create the view tree from
 * R.layout.activity_review and hand its root to bind. bind looks up each required id in a fixed
 * order and builds an instance from the results. A missing id ends bind with a
 * NullPointerException naming that id, so an instance exists only when all required views were
 * found.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.midalia.core.base.player.component.CorePlayerView;

import org.garratra.dict.R;
import org.garratra.mvvm.view.review.ReviewResultView;
import org.garratra.mvvm.view.review.question.ExplanationChoiceView;
import org.garratra.mvvm.view.review.question.ExplanationDictationView;
import org.garratra.mvvm.view.review.question.SoundDictationView;
import org.garratra.mvvm.view.review.question.TextChoiceView;
import org.garratra.mvvm.view.review.question.VideoChoiceView;
import org.garratra.mvvm.view.review.question.VideoDictationView;
import org.garratra.views.IndicatorProgressView;

public final class ActivityReviewBinding implements ViewBinding {
  /**
   * Root of the tree; bind obtains it by casting the view it is given, so the layout's top element
   * has to be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarButtons;

  @NonNull
  public final ConstraintLayout clBtnExplanation;

  @NonNull
  public final ExplanationChoiceView explanationChoiceView;

  @NonNull
  public final ExplanationDictationView explanationDictationView;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final IndicatorProgressView indicatorProgressView;

  @NonNull
  public final LinearLayout llBtnNext;

  @NonNull
  public final LinearLayout llExplanationBar;

  @NonNull
  public final ReviewResultView reviewResultView;

  @NonNull
  public final SoundDictationView soundDictationView;

  @NonNull
  public final TextChoiceView textChoiceView;

  @NonNull
  public final TextView tvBtnExplanation;

  @NonNull
  public final VideoChoiceView videoChoiceView;

  @NonNull
  public final VideoDictationView videoDictationView;

  /**
   * Assigns the views exactly as passed, with no null checks of its own; bind checks each one
   * before calling it, so direct callers must supply the matching views themselves.
   */
  public ActivityReviewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarButtons,
      @NonNull ConstraintLayout clBtnExplanation,
      @NonNull ExplanationChoiceView explanationChoiceView,
      @NonNull ExplanationDictationView explanationDictationView,
      @NonNull FrameLayout flPlayerContainer, @NonNull IndicatorProgressView indicatorProgressView,
      @NonNull LinearLayout llBtnNext, @NonNull LinearLayout llExplanationBar,
      @NonNull ReviewResultView reviewResultView, @NonNull SoundDictationView soundDictationView,
      @NonNull TextChoiceView textChoiceView, @NonNull TextView tvBtnExplanation,
      @NonNull VideoChoiceView videoChoiceView, @NonNull VideoDictationView videoDictationView) {
    this.rootView = rootView;
    this.appBarButtons = appBarButtons;
    this.clBtnExplanation = clBtnExplanation;
    this.explanationChoiceView = explanationChoiceView;
    this.explanationDictationView = explanationDictationView;
    this.flPlayerContainer = flPlayerContainer;
    this.indicatorProgressView = indicatorProgressView;
    this.llBtnNext = llBtnNext;
    this.llExplanationBar = llExplanationBar;
    this.reviewResultView = reviewResultView;
    this.soundDictationView = soundDictationView;
    this.textChoiceView = textChoiceView;
    this.tvBtnExplanation = tvBtnExplanation;
    this.videoChoiceView = videoChoiceView;
    this.videoDictationView = videoDictationView;
  }

  /**
   * Returns the same LinearLayout that was passed as rootView, meeting the ViewBinding contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it, but always with
    // attachToRoot false, because attaching there would make inflate return the parent instead of
    // the layout's top view and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the id lookups on the freshly inflated root; a layout missing any required view fails
    // here.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return; id still holds
    // the id that failed, e.g. if flPlayerContainer is absent, id equals R.id.flPlayerContainer
    // when control reaches the throw.
    missingId: {
      // CorePlayer is looked up only to require its presence; the found view is not passed to the
      // constructor.
      id = R.id.CorePlayer;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      CorePlayerView CorePlayer = ViewBindings.findChildViewById(rootView, id);
      if (CorePlayer == null) {
        break missingId;
      }

      id = R.id.appBarButtons;
      AppBarLayout appBarButtons = ViewBindings.findChildViewById(rootView, id);
      if (appBarButtons == null) {
        break missingId;
      }

      id = R.id.clBtnExplanation;
      ConstraintLayout clBtnExplanation = ViewBindings.findChildViewById(rootView, id);
      if (clBtnExplanation == null) {
        break missingId;
      }

      id = R.id.explanationChoiceView;
      ExplanationChoiceView explanationChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (explanationChoiceView == null) {
        break missingId;
      }

      id = R.id.explanationDictationView;
      ExplanationDictationView explanationDictationView = ViewBindings.findChildViewById(rootView, id);
      if (explanationDictationView == null) {
        break missingId;
      }

      id = R.id.flPlayerContainer;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.indicatorProgressView;
      IndicatorProgressView indicatorProgressView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorProgressView == null) {
        break missingId;
      }

      id = R.id.llBtnNext;
      LinearLayout llBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (llBtnNext == null) {
        break missingId;
      }

      // Like CorePlayer, llButtons must exist for bind to succeed but is not kept in a field.
      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llExplanationBar;
      LinearLayout llExplanationBar = ViewBindings.findChildViewById(rootView, id);
      if (llExplanationBar == null) {
        break missingId;
      }

      id = R.id.reviewResultView;
      ReviewResultView reviewResultView = ViewBindings.findChildViewById(rootView, id);
      if (reviewResultView == null) {
        break missingId;
      }

      id = R.id.soundDictationView;
      SoundDictationView soundDictationView = ViewBindings.findChildViewById(rootView, id);
      if (soundDictationView == null) {
        break missingId;
      }

      id = R.id.textChoiceView;
      TextChoiceView textChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (textChoiceView == null) {
        break missingId;
      }

      id = R.id.tvBtnExplanation;
      TextView tvBtnExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnExplanation == null) {
        break missingId;
      }

      // tvBtnNext is likewise required but not kept; checks run in this order, so the first absent
      // id among all of them is the one reported.
      id = R.id.tvBtnNext;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.videoChoiceView;
      VideoChoiceView videoChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (videoChoiceView == null) {
        break missingId;
      }

      id = R.id.videoDictationView;
      VideoDictationView videoDictationView = ViewBindings.findChildViewById(rootView, id);
      if (videoDictationView == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the cast of rootView happens here,
      // after the lookups.
      return new ActivityReviewBinding((LinearLayout) rootView, appBarButtons, clBtnExplanation,
          explanationChoiceView, explanationDictationView, flPlayerContainer,
          indicatorProgressView, llBtnNext, llExplanationBar, reviewResultView, soundDictationView,
          textChoiceView, tvBtnExplanation, videoChoiceView, videoDictationView);
    }
    // Converts the failing numeric id into its full resource name, in package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException rather than by returning null, matching bind's
    // @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
