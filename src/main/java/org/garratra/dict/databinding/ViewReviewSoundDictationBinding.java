/*
 * Binds the view_review_sound_dictation layout, whose root is a LinearLayout, to references for a
 * sound-dictation review screen. That screen has an answer field, four numbered answer options,
 * two caption players, a text player, an options scroll view and a skip control. Each option index
 * 0 to 3 appears in three parallel fields: a button row, a container and a check icon. Code that
 * works with option n is expected to use the three fields with the same suffix. bind() resolves
 * nineteen children by id in a fixed order and throws a NullPointerException naming the first
 * missing id. inflate() creates the tree and passes it to bind().
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;
import org.garratra.mvvm.view.text.ReviewCaptionPlayer;
import org.garratra.mvvm.view.text.ReviewTextPlayer;

import androidx.viewbinding.ViewBinding;

public final class ViewReviewSoundDictationBinding implements ViewBinding {
    /**
     * This is the view given to bind(), cast to LinearLayout; it is not found by id.
     */
    public final LinearLayout rootView;

    public final EditText etAnswer;

    /**
     * These are the first of four option button rows, suffixed 0 to 3 and filled from llBtnOption0
     * to llBtnOption3.
     */
    public final LinearLayout llBtnOption0;

    public final LinearLayout llBtnOption1;

    public final LinearLayout llBtnOption2;

    public final LinearLayout llBtnOption3;

    /**
     * These are the containers for options 0 to 3, filled from llContainerOption0 to
     * llContainerOption3 and kept separate from the button rows above.
     */
    public final LinearLayout llContainerOption0;

    public final LinearLayout llContainerOption1;

    public final LinearLayout llContainerOption2;

    public final LinearLayout llContainerOption3;

    /**
     * Filled from llExampleArea.
     */
    public final LinearLayout llExampleArea;

    /**
     * There are two caption players, indexed 0 and 1, filled from reviewCaptionPlayer0 and
     * reviewCaptionPlayer1.
     */
    public final ReviewCaptionPlayer reviewCaptionPlayer0;

    public final ReviewCaptionPlayer reviewCaptionPlayer1;

    /**
     * Filled from the id reviewTextPlayer, not from an id named textPlayer.
     */
    public final ReviewTextPlayer textPlayer;

    /**
     * Filled from svOptions.
     */
    public final ScrollView svOptions;

    public final TextView tvBtnSkip;

    /**
     * These are the check icons for options 0 to 3, filled from tvIconCheck0 to tvIconCheck3; they
     * line up by suffix with the button rows and containers.
     */
    public final CoreIconTextView tvIconCheck0;

    public final CoreIconTextView tvIconCheck1;

    public final CoreIconTextView tvIconCheck2;

    public final CoreIconTextView tvIconCheck3;

    /**
     * The twenty parameters come in this order: root, answer field, the four buttons, the four
     * containers, the example area, the two caption players, the text player, the scroll view, the
     * skip text and the four check icons. Many of them share a type, so a reordered argument still
     * compiles and silently swaps views. Keep this list and the call in bind() identical.
     */
    public ViewReviewSoundDictationBinding(LinearLayout linearLayout, EditText editText, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, ReviewCaptionPlayer reviewCaptionPlayer, ReviewCaptionPlayer reviewCaptionPlayer2, ReviewTextPlayer reviewTextPlayer, ScrollView scrollView, TextView textView, CoreIconTextView coreIconTextView, CoreIconTextView coreIconTextView2, CoreIconTextView coreIconTextView3, CoreIconTextView coreIconTextView4) {
        this.rootView = linearLayout;
        this.etAnswer = editText;
        this.llBtnOption0 = linearLayout2;
        this.llBtnOption1 = linearLayout3;
        this.llBtnOption2 = linearLayout4;
        this.llBtnOption3 = linearLayout5;
        this.llContainerOption0 = linearLayout6;
        this.llContainerOption1 = linearLayout7;
        this.llContainerOption2 = linearLayout8;
        this.llContainerOption3 = linearLayout9;
        this.llExampleArea = linearLayout10;
        this.reviewCaptionPlayer0 = reviewCaptionPlayer;
        this.reviewCaptionPlayer1 = reviewCaptionPlayer2;
        this.textPlayer = reviewTextPlayer;
        this.svOptions = scrollView;
        this.tvBtnSkip = textView;
        this.tvIconCheck0 = coreIconTextView;
        this.tvIconCheck1 = coreIconTextView2;
        this.tvIconCheck2 = coreIconTextView3;
        this.tvIconCheck3 = coreIconTextView4;
    }

    /**
     * The lookups run from etAnswer through tvIconCheck3, and i10 is set to each id just before
     * its lookup. For example, if only reviewCaptionPlayer1 is missing, the first eleven lookups
     * succeed, i10 holds reviewCaptionPlayer1 when the chain stops, and the message names it.
     */
    public static ViewReviewSoundDictationBinding bind(View view) {
        int i10 = R.id.etAnswer;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etAnswer);
        if (editText != null) {
            i10 = R.id.llBtnOption0;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnOption0);
            if (linearLayout != null) {
                i10 = R.id.llBtnOption1;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnOption1);
                if (linearLayout2 != null) {
                    i10 = R.id.llBtnOption2;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnOption2);
                    if (linearLayout3 != null) {
                        i10 = R.id.llBtnOption3;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnOption3);
                        if (linearLayout4 != null) {
                            i10 = R.id.llContainerOption0;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llContainerOption0);
                            if (linearLayout5 != null) {
                                i10 = R.id.llContainerOption1;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llContainerOption1);
                                if (linearLayout6 != null) {
                                    i10 = R.id.llContainerOption2;
                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llContainerOption2);
                                    if (linearLayout7 != null) {
                                        i10 = R.id.llContainerOption3;
                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llContainerOption3);
                                        if (linearLayout8 != null) {
                                            i10 = R.id.llExampleArea;
                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llExampleArea);
                                            if (linearLayout9 != null) {
                                                i10 = R.id.reviewCaptionPlayer0;
                                                // The cast to ReviewCaptionPlayer needs the layout
                                                // element to be that class or a subclass of it;
                                                // otherwise a ClassCastException is raised here.
                                                ReviewCaptionPlayer reviewCaptionPlayer = (ReviewCaptionPlayer) ViewBindings.findChildViewById(view, R.id.reviewCaptionPlayer0);
                                                if (reviewCaptionPlayer != null) {
                                                    i10 = R.id.reviewCaptionPlayer1;
                                                    ReviewCaptionPlayer reviewCaptionPlayer2 = (ReviewCaptionPlayer) ViewBindings.findChildViewById(view, R.id.reviewCaptionPlayer1);
                                                    if (reviewCaptionPlayer2 != null) {
                                                        i10 = R.id.reviewTextPlayer;
                                                        // The text player is looked up under
                                                        // reviewTextPlayer, and the result is stored in the
                                                        // textPlayer field.
                                                        ReviewTextPlayer reviewTextPlayer = (ReviewTextPlayer) ViewBindings.findChildViewById(view, R.id.reviewTextPlayer);
                                                        if (reviewTextPlayer != null) {
                                                            i10 = R.id.svOptions;
                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.svOptions);
                                                            if (scrollView != null) {
                                                                i10 = R.id.tvBtnSkip;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBtnSkip);
                                                                if (textView != null) {
                                                                    i10 = R.id.tvIconCheck0;
                                                                    CoreIconTextView coreIconTextView = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconCheck0);
                                                                    if (coreIconTextView != null) {
                                                                        i10 = R.id.tvIconCheck1;
                                                                        CoreIconTextView coreIconTextView2 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconCheck1);
                                                                        if (coreIconTextView2 != null) {
                                                                            i10 = R.id.tvIconCheck2;
                                                                            CoreIconTextView coreIconTextView3 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconCheck2);
                                                                            if (coreIconTextView3 != null) {
                                                                                i10 = R.id.tvIconCheck3;
                                                                                CoreIconTextView coreIconTextView4 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconCheck3);
                                                                                if (coreIconTextView4 != null) {
                                                                                    // The root is cast to LinearLayout only after all
                                                                                    // nineteen children are found. A root of another
                                                                                    // type gives ClassCastException rather than the
                                                                                    // NullPointerException below.
                                                                                    return new ViewReviewSoundDictationBinding((LinearLayout) view, editText, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, reviewCaptionPlayer, reviewCaptionPlayer2, reviewTextPlayer, scrollView, textView, coreIconTextView, coreIconTextView2, coreIconTextView3, coreIconTextView4);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is only reached when some lookup returned null. getResourceName then turns i10 into
        // the readable package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ViewReviewSoundDictationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewReviewSoundDictationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        // The view is inflated without attaching it, and then added to viewGroup when z10 is true;
        // viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.view_review_sound_dictation, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root LinearLayout that bind() stored.
     */
    @Override // v1.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }
}
