/*
 * Binds the view_review_text_player layout, whose root is a LinearLayout, to a progress bar and
 * three icons labelled pause, play and retry. bind() first requires a FrameLayout with id
 * flButtonArea, then the other children in order, and throws a NullPointerException naming the
 * first missing id. The FrameLayout is only checked and is not stored.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewReviewTextPlayerBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * This holds the same root LinearLayout as rootView, not the flButtonArea FrameLayout, because
     * bind() passes the root for both parameters.
     */
    public final LinearLayout buttonArea;

    public final ProgressBar progressBar;

    public final CoreIconTextView tvIconPause;

    public final CoreIconTextView tvIconPlay;

    public final CoreIconTextView tvIconRetry;

    public ViewReviewTextPlayerBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ProgressBar progressBar, CoreIconTextView coreIconTextView, CoreIconTextView coreIconTextView2, CoreIconTextView coreIconTextView3) {
        this.rootView = linearLayout;
        this.buttonArea = linearLayout2;
        this.progressBar = progressBar;
        this.tvIconPause = coreIconTextView;
        this.tvIconPlay = coreIconTextView2;
        this.tvIconRetry = coreIconTextView3;
    }

    /**
     * Two id trackers are used. i10 covers only the flButtonArea check, and i11 covers the later
     * lookups. Each throw reports its own tracker; for example, a missing tvIconPlay leaves i11 at
     * tvIconPlay and reaches the inner throw.
     */
    public static ViewReviewTextPlayerBinding bind(View view) {
        int i10 = R.id.flButtonArea;
        if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.flButtonArea)) != null) {
            // The root is cast to LinearLayout as soon as flButtonArea is found, before the
            // remaining lookups. A root of another type therefore fails here with
            // ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view;
            int i11 = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                i11 = R.id.tvIconPause;
                CoreIconTextView coreIconTextView = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconPause);
                if (coreIconTextView != null) {
                    i11 = R.id.tvIconPlay;
                    CoreIconTextView coreIconTextView2 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconPlay);
                    if (coreIconTextView2 != null) {
                        i11 = R.id.tvIconRetry;
                        CoreIconTextView coreIconTextView3 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconRetry);
                        if (coreIconTextView3 != null) {
                            // The same linearLayout is passed as both rootView and buttonArea.
                            return new ViewReviewTextPlayerBinding(linearLayout, linearLayout, progressBar, coreIconTextView, coreIconTextView2, coreIconTextView3);
                        }
                    }
                }
            }
            // This is reached when any lookup after flButtonArea returns null, and it names i11.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
        }
        // This is reached only when flButtonArea itself is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ViewReviewTextPlayerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated without attaching it, then added to viewGroup if z10 is true; viewGroup
     * must be non-null then.
     */
    public static ViewReviewTextPlayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View inflate = layoutInflater.inflate(R.layout.view_review_text_player, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root LinearLayout, which is also the object held in buttonArea.
     */
    @Override // v1.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }
}
