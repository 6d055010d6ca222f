/*
 * Holds typed references to the views of the activity_landing layout, whose root must be a
 * ConstraintLayout. bind checks that the guideline, both images and the progress bar exist, in
 * that order, and keeps all but the guideline. inflate parses the layout and hands its root to
 * bind.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLandingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView ivFlag;

    public final ImageView ivLogo;

    public final ProgressBar progressBar;

    public ActivityLandingBinding(ConstraintLayout rootView, ImageView ivFlag, ImageView ivLogo,
            ProgressBar progressBar) {
        root = rootView;
        this.ivFlag = ivFlag;
        this.ivLogo = ivLogo;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityLandingBinding bind(View rootView) {
        // The guideline is looked up first and must exist, though the binding keeps no field for
        // it.
        int id = R.id.guideline;

        // Left by break when a required child view is missing
        missingId: {
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivFlag;

            ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.ivLogo;

            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.progressBar;

            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ActivityLandingBinding((ConstraintLayout) rootView, ivFlag, ivLogo, progressBar);
        }
        // If ivLogo is missing, id is R.id.ivLogo here and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        var layoutId = R.layout.activity_landing;

        // Inflated without attaching. When attachToParent is true, addView attaches it, and then
        // bind runs on the same root.
        var root = inflater.inflate(layoutId, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
