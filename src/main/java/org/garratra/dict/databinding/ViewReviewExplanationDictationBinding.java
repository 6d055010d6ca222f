/*
 * Binds the view_review_explanation_dictation layout to typed references: an answer input, an
 * explanation container and a skip text. inflate() builds the view tree and hands it to bind(),
 * which resolves each child by id and throws a NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout, because bind() casts it without checking.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewReviewExplanationDictationBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final EditText etAnswer;

    public final LinearLayout explanationContainer;

    public final TextView tvBtnSkip;

    /**
     * Takes the views in the order bind() finds them, with the root first, and does no null checks
     * of its own.
     */
    public ViewReviewExplanationDictationBinding(LinearLayout linearLayout, EditText editText, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.etAnswer = editText;
        this.explanationContainer = linearLayout2;
        this.tvBtnSkip = textView;
    }

    /**
     * Before each lookup, i10 is set to the id being searched, so the throw below names exactly
     * the lookup that came back null. For example, if llExplanationContainer is absent, i10 holds
     * that id when the chain stops.
     */
    public static ViewReviewExplanationDictationBinding bind(View view) {
        int i10 = R.id.etAnswer;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etAnswer);
        if (editText != null) {
            i10 = R.id.llExplanationContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llExplanationContainer);
            if (linearLayout != null) {
                i10 = R.id.tvBtnSkip;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBtnSkip);
                if (textView != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type fails with ClassCastException here.
                    return new ViewReviewExplanationDictationBinding((LinearLayout) view, editText, linearLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ViewReviewExplanationDictationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, and then added by hand when z10 is true; in
     * that case viewGroup must not be null.
     */
    public static ViewReviewExplanationDictationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View inflate = layoutInflater.inflate(R.layout.view_review_explanation_dictation, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // v1.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }
}
