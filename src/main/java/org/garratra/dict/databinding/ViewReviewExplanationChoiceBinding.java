/*
 * Binds the view_review_explanation_choice layout: four option rows in a scroll view, each with
 * its own row container, check icon and label, plus a container for the explanation. The inflate
 * overloads produce the tree and call bind. bind checks fourteen child IDs in a fixed order and
 * returns a holder whose fields are grouped by option index 0 to 3. Callers can treat the digit
 * suffixes as parallel indices: llBtnOptionN, tvIconCheckN and tvOptionN all belong to the same
 * row because bind passes them in matching order.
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

public final class ViewReviewExplanationChoiceBinding implements ViewBinding {
    /**
     * The layout root; bind casts the incoming view to LinearLayout only after all fourteen
     * children are found.
     */
    public final LinearLayout rootView;
    /**
     * Taken from the svOptions ID; the field name and the ID differ, so searches for one will not
     * find the other.
     */
    public final ScrollView optionsScroll;
    /**
     * Bound from llExplanationContainer, which bind checks after the four option rows and before
     * the scroll view.
     */
    public final LinearLayout explanationContainer;
    /**
     * Check icons for options 0 to 3. The index in each name matches the llBtnOption and tvOption
     * fields with the same digit.
     */
    public final CoreIconTextView tvIconCheck0;
    public final CoreIconTextView tvIconCheck1;
    public final CoreIconTextView tvIconCheck2;
    public final CoreIconTextView tvIconCheck3;
    /**
     * Row containers for options 0 to 3, filled from the second through fifth constructor
     * parameters.
     */
    public final LinearLayout llBtnOption0;
    public final LinearLayout llBtnOption1;
    public final LinearLayout llBtnOption2;
    public final LinearLayout llBtnOption3;
    /**
     * Labels for options 0 to 3, filled from the last four constructor parameters.
     */
    public final TextView tvOption0;
    public final TextView tvOption1;
    public final TextView tvOption2;
    public final TextView tvOption3;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Fifteen positional parameters in type runs: root, four option rows, explanation container,
     * scroll view, four check icons, four labels. Six LinearLayouts, four icons and four TextViews
     * share types, so misordered arguments compile and silently cross-wire options.
     */
    public ViewReviewExplanationChoiceBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ScrollView scrollView, CoreIconTextView coreIconTextView, CoreIconTextView coreIconTextView2, CoreIconTextView coreIconTextView3, CoreIconTextView coreIconTextView4, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        // linearLayout2 to linearLayout5 map to option rows 0 to 3. The first parameter is the
        // root, so the numbers shift by one against the indices.
        this.llBtnOption0 = linearLayout2;
        this.llBtnOption1 = linearLayout3;
        this.llBtnOption2 = linearLayout4;
        this.llBtnOption3 = linearLayout5;
        // The sixth LinearLayout is the explanation container, not another option row; it breaks
        // the run of row containers.
        this.explanationContainer = linearLayout6;
        this.optionsScroll = scrollView;
        this.tvIconCheck0 = coreIconTextView;
        this.tvIconCheck1 = coreIconTextView2;
        this.tvIconCheck2 = coreIconTextView3;
        this.tvIconCheck3 = coreIconTextView4;
        this.tvOption0 = textView;
        this.tvOption1 = textView2;
        this.tvOption2 = textView3;
        this.tvOption3 = textView4;
    }

    /**
     * Each ID is written to i just before its lookup, and nesting stops at the first null, so the
     * exception names the earliest missing child. The order is the four option rows, the
     * explanation container, svOptions, the four check icons, then the four labels.
     */
    public static ViewReviewExplanationChoiceBinding bind(View view) {
        int i = R.id.llBtnOption0;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnOption0);
        if (linearLayout != null) {
            i = R.id.llBtnOption1;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnOption1);
            if (linearLayout2 != null) {
                i = R.id.llBtnOption2;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnOption2);
                if (linearLayout3 != null) {
                    i = R.id.llBtnOption3;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnOption3);
                    if (linearLayout4 != null) {
                        i = R.id.llExplanationContainer;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llExplanationContainer);
                        if (linearLayout5 != null) {
                            i = R.id.svOptions;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.svOptions);
                            if (scrollView != null) {
                                // Check icons are looked up by ascending index. With tvIconCheck0
                                // and tvIconCheck1 present but tvIconCheck2 missing, i is
                                // R.id.tvIconCheck2 when the chain falls through.
                                i = R.id.tvIconCheck0;
                                CoreIconTextView coreIconTextView = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconCheck0);
                                if (coreIconTextView != null) {
                                    i = R.id.tvIconCheck1;
                                    CoreIconTextView coreIconTextView2 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconCheck1);
                                    if (coreIconTextView2 != null) {
                                        i = R.id.tvIconCheck2;
                                        CoreIconTextView coreIconTextView3 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconCheck2);
                                        if (coreIconTextView3 != null) {
                                            i = R.id.tvIconCheck3;
                                            CoreIconTextView coreIconTextView4 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconCheck3);
                                            if (coreIconTextView4 != null) {
                                                // Labels come last. A layout missing only tvOption3
                                                // still passes every earlier check, and i ends at
                                                // R.id.tvOption3.
                                                i = R.id.tvOption0;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOption0);
                                                if (textView != null) {
                                                    i = R.id.tvOption1;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvOption1);
                                                    if (textView2 != null) {
                                                        i = R.id.tvOption2;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvOption2);
                                                        if (textView3 != null) {
                                                            i = R.id.tvOption3;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvOption3);
                                                            if (textView4 != null) {
                                                                // The root is cast here and passed first. The
                                                                // remaining arguments follow lookup order, which
                                                                // lines them up with the constructor's parameter
                                                                // order.
                                                                return new ViewReviewExplanationChoiceBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, scrollView, coreIconTextView, coreIconTextView2, coreIconTextView3, coreIconTextView4, textView, textView2, textView3, textView4);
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
        // Reached only when a lookup returned null. getResourceName turns the recorded i into the
        // qualified resource name appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout params and stays detached.
     */
    public static ViewReviewExplanationChoiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so bind always receives the layout root. The root is added
     * to viewGroup only when z is true, which requires viewGroup to be non-null.
     */
    public static ViewReviewExplanationChoiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_review_explanation_choice, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
