/*
 * Holds typed references to the views of the activity_cpl layout, whose root must be a
 * LinearLayout. Either inflate overload parses that layout and hands its root to bind. bind finds
 * each required child by ID in a fixed order and passes the found ones to the constructor. The
 * fields are final and set once, so a binding points at the views that existed when bind ran. The
 * app bar, llBar and the scroll view must exist for bind to succeed, but they are not kept as
 * fields.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import org.garratra.dict.R;
import org.garratra.views.TriggerSameSelectionSpinner;
import org.garratra.views.network.NetworkContentView;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so callers reach the root through getRoot. Instances come from bind or
 * inflate, or from the public constructor when the views are already in hand.
 */
public final class ActivityCplBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; it is the same object passed to bind, cast to
     * LinearLayout.
     */
    public final LinearLayout root;

    public final CheckBox checkBox;

    public final EditText etMail;

    public final EditText etName;

    public final EditText etPhone;

    public final FrameLayout flHitutorCourseType;

    public final ImageView ivLogo;

    public final LinearLayout llContent;

    public final LinearLayout llHitutorCourseType;

    public final LinearLayout llSkip;

    public final NetworkContentView networkContentView;

    public final TriggerSameSelectionSpinner spinner;

    public final TextView tvBtnSubmit;

    public final TextView tvDescription;

    public final TextView tvHitutorCourseType;

    public final TextView tvTitle;

    /**
     * Stores the given views without checking them. bind calls it only after every lookup returned
     * non-null, but a direct caller could pass null.
     */
    public ActivityCplBinding(LinearLayout rootView, CheckBox checkBox, EditText etMail, EditText etName,
            EditText etPhone, FrameLayout flHitutorCourseType, ImageView ivLogo, LinearLayout llContent,
            LinearLayout llHitutorCourseType, LinearLayout llSkip, NetworkContentView networkContentView,
            TriggerSameSelectionSpinner spinner, TextView tvBtnSubmit, TextView tvDescription,
            TextView tvHitutorCourseType, TextView tvTitle) {
        root = rootView;
        this.checkBox = checkBox;
        this.etMail = etMail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.flHitutorCourseType = flHitutorCourseType;
        this.ivLogo = ivLogo;
        this.llContent = llContent;
        this.llHitutorCourseType = llHitutorCourseType;
        this.llSkip = llSkip;
        this.networkContentView = networkContentView;
        this.spinner = spinner;
        this.tvBtnSubmit = tvBtnSubmit;
        this.tvDescription = tvDescription;
        this.tvHitutorCourseType = tvHitutorCourseType;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityCplBinding bind(View rootView) {
        // id tracks the view currently being looked up, so after a break it still names the one
        // that was missing.
        int id = R.id.appBarLayout;

        // Left by break when a required child view is missing
        missingId: {
            // The app bar is checked for presence only; it is not passed to the constructor.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.checkbox;

            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.etMail;

            EditText etMail = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etMail == null) {
                break missingId;
            }

            id = R.id.etName;

            EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPhone;

            EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.flHitutorCourseType;

            FrameLayout flHitutorCourseType = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flHitutorCourseType == null) {
                break missingId;
            }

            id = R.id.ivLogo;

            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llBar;

            // llBar, like the scroll view below, must be present but is not stored.
            LinearLayout llBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBar == null) {
                break missingId;
            }

            id = R.id.llContent;

            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llHitutorCourseType;

            LinearLayout llHitutorCourseType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHitutorCourseType == null) {
                break missingId;
            }

            id = R.id.llSkip;

            LinearLayout llSkip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSkip == null) {
                break missingId;
            }

            id = R.id.networkContentView;

            NetworkContentView networkContentView = (NetworkContentView) ViewBindings.findChildViewById(rootView, id);
            if (networkContentView == null) {
                break missingId;
            }

            id = R.id.scrollView;

            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.spinner;

            TriggerSameSelectionSpinner spinner = (TriggerSameSelectionSpinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tvBtnSubmit;

            TextView tvBtnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBtnSubmit == null) {
                break missingId;
            }

            id = R.id.tvDescription;

            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvHitutorCourseType;

            TextView tvHitutorCourseType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHitutorCourseType == null) {
                break missingId;
            }

            id = R.id.tvTitle;

            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all children have been found.
            return new ActivityCplBinding((LinearLayout) rootView, checkBox, etMail, etName, etPhone, flHitutorCourseType, ivLogo, llContent, llHitutorCourseType, llSkip, networkContentView, spinner, tvBtnSubmit, tvDescription, tvHitutorCourseType, tvTitle);
        }
        // Reached only through a break. For example, if etPhone is absent, id still holds
        // R.id.etPhone and the message carries that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityCplBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityCplBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        var layoutId = R.layout.activity_cpl;

        // Inflates without attaching so the parent can still supply layout params. Attaching is
        // done separately by addView below, and bind runs on the inflated root in both cases.
        var root = inflater.inflate(layoutId, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
