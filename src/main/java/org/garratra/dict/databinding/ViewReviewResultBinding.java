/*
 * Binds the view_review_result layout, whose root is a FrameLayout, to typed references for its
 * app bar, progress arc, background, tabs, pager, text fields and action controls. bind() checks
 * thirteen ids in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException with that id's resource name. Two of those ids, collapsingToolbar and
 * coordinatorLayout, only have to exist; no field keeps them. Several fields are named differently
 * from their layout ids, so an id renamed in the XML must also be changed in the matching R.id
 * reference in bind().
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewReviewResultBinding implements ViewBinding {
    public final AppBarLayout appBar;

    public final ArcProgress arcProgress;

    public final ImageView ivBackground;

    /**
     * Filled from the layout id llBtnNextChallenge.
     */
    public final LinearLayout nextChallengeButton;

    /**
     * Not looked up by id: bind() casts the view it was given and stores it here, and getRoot()
     * returns it.
     */
    public final FrameLayout rootView;

    public final TabLayout tabLayout;

    /**
     * Filled from tvCorrectPercentage.
     */
    public final TextView correctPercentage;

    /**
     * Filled from tvDescription.
     */
    public final TextView description;

    /**
     * Filled from tvDuration.
     */
    public final TextView duration;

    public final CoreIconTextView tvIconBtnClose;

    public final TextView tvNextChallenge;

    public final ViewPager viewPager;

    /**
     * The parameter order is root, app bar, arc, image, button row, tab layout, the three text
     * views, close icon, next-challenge text and pager. bind() passes them in exactly that order,
     * and a swapped pair of TextView arguments would still compile, so keep the two in step.
     */
    public ViewReviewResultBinding(FrameLayout frameLayout, AppBarLayout appBarLayout, ArcProgress arcProgress, ImageView imageView, LinearLayout linearLayout, TabLayout tabLayout, TextView textView, TextView textView2, TextView textView3, CoreIconTextView coreIconTextView, TextView textView4, ViewPager viewPager) {
        this.rootView = frameLayout;
        this.appBar = appBarLayout;
        this.arcProgress = arcProgress;
        this.ivBackground = imageView;
        this.nextChallengeButton = linearLayout;
        this.tabLayout = tabLayout;
        this.correctPercentage = textView;
        this.description = textView2;
        this.duration = textView3;
        this.tvIconBtnClose = coreIconTextView;
        this.tvNextChallenge = textView4;
        this.viewPager = viewPager;
    }

    /**
     * i10 is updated before every lookup, so it always holds the id most recently searched. For
     * example, in a layout that lacks both tabLayout and viewPager, the chain stops at tabLayout,
     * and the message names tabLayout, not viewPager.
     */
    public static ViewReviewResultBinding bind(View view) {
        int i10 = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBarLayout != null) {
            i10 = R.id.arcProgress;
            ArcProgress arcProgress = (ArcProgress) ViewBindings.findChildViewById(view, R.id.arcProgress);
            if (arcProgress != null) {
                i10 = R.id.collapsingToolbar;
                // This lookup only checks that the collapsing toolbar exists; the result is thrown
                // away.
                if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsingToolbar)) != null) {
                    i10 = R.id.coordinatorLayout;
                    // This is a presence check for the coordinator layout, and like the toolbar it
                    // is not kept.
                    if (((CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coordinatorLayout)) != null) {
                        i10 = R.id.ivBackground;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBackground);
                        if (imageView != null) {
                            i10 = R.id.llBtnNextChallenge;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnNextChallenge);
                            if (linearLayout != null) {
                                i10 = R.id.tabLayout;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                                if (tabLayout != null) {
                                    i10 = R.id.tvCorrectPercentage;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCorrectPercentage);
                                    if (textView != null) {
                                        i10 = R.id.tvDescription;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                                        if (textView2 != null) {
                                            i10 = R.id.tvDuration;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                                            if (textView3 != null) {
                                                i10 = R.id.tvIconBtnClose;
                                                CoreIconTextView coreIconTextView = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconBtnClose);
                                                if (coreIconTextView != null) {
                                                    i10 = R.id.tvNextChallenge;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvNextChallenge);
                                                    if (textView4 != null) {
                                                        i10 = R.id.viewPager;
                                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                        if (viewPager != null) {
                                                            // The root is cast to FrameLayout only after every
                                                            // child is found. A root of another type therefore
                                                            // gives a ClassCastException here, not the
                                                            // NullPointerException below.
                                                            return new ViewReviewResultBinding((FrameLayout) view, appBarLayout, arcProgress, imageView, linearLayout, tabLayout, textView, textView2, textView3, coreIconTextView, textView4, viewPager);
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
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ViewReviewResultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, and then added to viewGroup only when z10 is
     * true; viewGroup must be non-null in that case.
     */
    public static ViewReviewResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View inflate = layoutInflater.inflate(R.layout.view_review_result, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same FrameLayout that bind() received, which is the tree inflate() produced.
     */
    @Override // v1.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }
}
