/*
 * Holds typed references to the views of the activity_guide layout, whose root must be a
 * FrameLayout. inflate parses the layout and passes its root to bind. bind looks up the three
 * buttons, the two dot layouts and the ViewPager by ID, in that order, then builds the binding.
 * The first missing view stops the lookup with a NullPointerException naming its ID.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityGuideBinding implements ViewBinding {
    public final FrameLayout root;

    public final Button btnIKnow;

    public final Button btnRegister;

    public final Button btnSkip;

    public final LinearLayout llDotBackground;

    public final LinearLayout llDotMain;

    public final ViewPager viewPager;

    /**
     * Stores the views as given; bind calls it only once all six children have been found.
     */
    public ActivityGuideBinding(FrameLayout rootView, Button btnIKnow, Button btnRegister, Button btnSkip,
            LinearLayout llDotBackground, LinearLayout llDotMain, ViewPager viewPager) {
        root = rootView;
        this.btnIKnow = btnIKnow;
        this.btnRegister = btnRegister;
        this.btnSkip = btnSkip;
        this.llDotBackground = llDotBackground;
        this.llDotMain = llDotMain;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityGuideBinding bind(View rootView) {
        // Starts with the first lookup's ID. Each step reassigns id before its lookup, so the
        // exception at the end names the failing view.
        int id = R.id.btnIKnow;

        // Left by break when a required child view is missing
        missingId: {
            Button btnIKnow = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnIKnow == null) {
                break missingId;
            }

            id = R.id.btnRegister;

            Button btnRegister = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.btnSkip;

            Button btnSkip = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.llDotBackground;

            LinearLayout llDotBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDotBackground == null) {
                break missingId;
            }

            id = R.id.llDotMain;

            LinearLayout llDotMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDotMain == null) {
                break missingId;
            }

            id = R.id.viewPager;

            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityGuideBinding((FrameLayout) rootView, btnIKnow, btnRegister, btnSkip, llDotBackground, llDotMain, viewPager);
        }
        // For example, if btnSkip is absent, the two earlier lookups succeed, id holds
        // R.id.btnSkip, and that name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        var layoutId = R.layout.activity_guide;

        // The parent is given but attach is false, so layout params come from the parent while
        // addView below does the attaching.
        var root = inflater.inflate(layoutId, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
