/*
 * Binds the view_review_caption_player layout: a LinearLayout root containing a frame for the
 * buttons, a progress bar, pause, play and retry icons, and a title. The inflate overloads create
 * the tree and hand it to bind. bind checks six required IDs in order and builds the holder, or
 * throws naming the first missing one. The root is exposed through two fields, while the button
 * frame is verified but not kept.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewReviewCaptionPlayerBinding implements ViewBinding {
    /**
     * The layout root, also held by buttonArea, since bind passes the same LinearLayout for both.
     */
    public final LinearLayout rootView;
    /**
     * Refers to the root LinearLayout itself, not to the flButtonArea FrameLayout that bind checks
     * for.
     */
    public final LinearLayout buttonArea;
    public final ProgressBar progressBar;
    public final CoreIconTextView tvIconPause;
    public final CoreIconTextView tvIconPlay;
    public final CoreIconTextView tvIconRetry;
    public final TextView tvTitle;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Three CoreIconTextView parameters arrive consecutively as pause, play, retry. Swapping them
     * at a call site would compile and silently bind the wrong icons.
     */
    public ViewReviewCaptionPlayerBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ProgressBar progressBar2, CoreIconTextView coreIconTextView, CoreIconTextView coreIconTextView2, CoreIconTextView coreIconTextView3, TextView textView) {
        this.rootView = linearLayout;
        this.buttonArea = linearLayout2;
        this.progressBar = progressBar2;
        this.tvIconPause = coreIconTextView;
        this.tvIconPlay = coreIconTextView2;
        this.tvIconRetry = coreIconTextView3;
        this.tvTitle = textView;
    }

    /**
     * flButtonArea is looked up first and only tested for presence. The root cast follows
     * immediately, so a non-LinearLayout root throws ClassCastException once that frame is found,
     * before any other child is checked.
     */
    public static ViewReviewCaptionPlayerBinding bind(View view) {
        int i = R.id.flButtonArea;
        if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.flButtonArea)) != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.progressBar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar2 != null) {
                i = R.id.tvIconPause;
                CoreIconTextView coreIconTextView = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconPause);
                if (coreIconTextView != null) {
                    i = R.id.tvIconPlay;
                    CoreIconTextView coreIconTextView2 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconPlay);
                    if (coreIconTextView2 != null) {
                        i = R.id.tvIconRetry;
                        CoreIconTextView coreIconTextView3 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconRetry);
                        if (coreIconTextView3 != null) {
                            i = R.id.tvTitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (textView != null) {
                                // The root LinearLayout fills both the rootView and buttonArea
                                // parameters, so the two fields point to one view.
                                return new ViewReviewCaptionPlayerBinding(linearLayout, linearLayout, progressBar2, coreIconTextView, coreIconTextView2, coreIconTextView3, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup yields null. If tvIconPlay is missing while flButtonArea,
        // progressBar and tvIconPause exist, i is R.id.tvIconPlay and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewReviewCaptionPlayerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated detached, so bind receives the layout root. It is added to
     * viewGroup only when z is true, which requires a non-null viewGroup.
     */
    public static ViewReviewCaptionPlayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_review_caption_player, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
