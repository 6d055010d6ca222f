/*
 * Binds the view_review_text_choice layout, whose root is a LinearLayout, to references for a text
 * multiple-choice review: four option button rows, four option containers, four check icons, a
 * scroll view and a text view. The three option groups are indexed 0 to 3, and entries with the
 * same suffix belong to the same option. bind() resolves fourteen ids in a fixed order and throws
 * a NullPointerException that names the first missing id. The layout has no answer field, unlike
 * the dictation bindings, so code shared between the screens cannot count on one.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewReviewTextChoiceBinding implements ViewBinding {
    /**
     * This is the view handed to bind(), cast to LinearLayout; it is not found by id.
     */
    public final LinearLayout rootView;

    /**
     * These are the option button rows 0 to 3, filled from llBtnOption0 to llBtnOption3.
     */
    public final LinearLayout llBtnOption0;

    public final LinearLayout llBtnOption1;

    public final LinearLayout llBtnOption2;

    public final LinearLayout llBtnOption3;

    /**
     * These are the option containers 0 to 3, filled from llContainerOption0 to
     * llContainerOption3.
     */
    public final LinearLayout llContainerOption0;

    public final LinearLayout llContainerOption1;

    public final LinearLayout llContainerOption2;

    public final LinearLayout llContainerOption3;

    /**
     * Filled from the layout id svOptions, not from optionsScroll.
     */
    public final ScrollView optionsScroll;

    /**
     * These are the check icons 0 to 3, filled from tvIconCheck0 to tvIconCheck3 and matching the
     * buttons and containers by suffix.
     */
    public final CoreIconTextView tvIconCheck0;

    public final CoreIconTextView tvIconCheck1;

    public final CoreIconTextView tvIconCheck2;

    public final CoreIconTextView tvIconCheck3;

    /**
     * Filled from the layout id tvText.
     */
    public final TextView text;

    /**
     * The fifteen parameters come in this order: root, four buttons, four containers, scroll view,
     * four check icons, then the text view. Consecutive LinearLayout parameters can be swapped
     * without a compile error, so the order must match the call in bind().
     */
    public ViewReviewTextChoiceBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, ScrollView scrollView, CoreIconTextView coreIconTextView, CoreIconTextView coreIconTextView2, CoreIconTextView coreIconTextView3, CoreIconTextView coreIconTextView4, TextView textView) {
        this.rootView = linearLayout;
        this.llBtnOption0 = linearLayout2;
        this.llBtnOption1 = linearLayout3;
        this.llBtnOption2 = linearLayout4;
        this.llBtnOption3 = linearLayout5;
        this.llContainerOption0 = linearLayout6;
        this.llContainerOption1 = linearLayout7;
        this.llContainerOption2 = linearLayout8;
        this.llContainerOption3 = linearLayout9;
        this.optionsScroll = scrollView;
        this.tvIconCheck0 = coreIconTextView;
        this.tvIconCheck1 = coreIconTextView2;
        this.tvIconCheck2 = coreIconTextView3;
        this.tvIconCheck3 = coreIconTextView4;
        this.text = textView;
    }

    /**
     * i10 is set to each id before its lookup, so the message always reports the lookup that
     * failed. For example, with tvText missing, all thirteen earlier lookups succeed and i10 is
     * tvText at the throw.
     */
    public static ViewReviewTextChoiceBinding bind(View view) {
        int i10 = R.id.llBtnOption0;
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
                                        i10 = R.id.svOptions;
                                        // The ScrollView is looked up under svOptions and ends up
                                        // in optionsScroll.
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.svOptions);
                                        if (scrollView != null) {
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
                                                            i10 = R.id.tvText;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvText);
                                                            if (textView != null) {
                                                                // The root is cast to LinearLayout only after every
                                                                // child is found, so a root of another type fails
                                                                // here with ClassCastException.
                                                                return new ViewReviewTextChoiceBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, scrollView, coreIconTextView, coreIconTextView2, coreIconTextView3, coreIconTextView4, textView);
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
        // This is reached only when a lookup returned null; the message uses the full resource
        // name of i10.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ViewReviewTextChoiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false and then added to viewGroup only if z10 is
     * true; viewGroup must be non-null in that case.
     */
    public static ViewReviewTextChoiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View inflate = layoutInflater.inflate(R.layout.view_review_text_choice, viewGroup, false);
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
