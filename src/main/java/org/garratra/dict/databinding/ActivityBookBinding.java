/*
 * Holds typed references to the views of the activity_book layout. inflate creates the layout from
 * a LayoutInflater and hands its root to bind. bind looks up each required id under that root in a
 * fixed order and stops at the first missing one, throwing with that id's resource name. Otherwise
 * it passes every found view to the constructor. The collapsingToolbar and coordinatorLayout ids
 * are required by bind but not kept as fields, and getRoot returns the root LinearLayout.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.midalia.core.view.textview.CoreIconTextView;

import androidx.viewbinding.ViewBindings;

import org.garratra.dict.R;

/**
 * Instances are meant to come from inflate or bind; the public constructor stores whatever it is
 * given without checks.
 */
public final class ActivityBookBinding implements ViewBinding {
    /**
     * When the instance comes from bind, each view field holds a non-null view found under the
     * root by the id of the same name, and none can change afterwards.
     */
    public final AppBarLayout appBar;
    /**
     * Looked up second in bind, right after appBar.
     */
    public final ArcProgress arcProgress;
    /**
     * Both ConstraintLayout fields are required by bind in the order clActionBar, clHeader, right
     * after arcProgress.
     */
    public final ConstraintLayout clActionBar;
    public final ConstraintLayout clHeader;
    public final ImageView ivBackground;
    /**
     * The eight LinearLayout fields from llAreaEditorBar to llTitle are looked up one after
     * another in bind, in the order declared here.
     */
    public final LinearLayout llAreaEditorBar;
    public final LinearLayout llBtnEditBarCancelSave;
    public final LinearLayout llBtnEditBarCopyTo;
    public final LinearLayout llBtnEditBarDelete;
    public final LinearLayout llBtnEditBarMoveTo;
    public final LinearLayout llBtnEditBarSave;
    public final LinearLayout llBtnGoReview;
    public final LinearLayout llTitle;
    /**
     * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a root of
     * another type fails with ClassCastException, but only after every lookup has succeeded.
     */
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    /**
     * The four TextView fields are required in the order tvActionBarSelectItems, tvActionBarTitle,
     * tvBookTitle, tvCompletePercentage.
     */
    public final TextView tvActionBarSelectItems;
    public final TextView tvActionBarTitle;
    public final TextView tvBookTitle;
    public final TextView tvCompletePercentage;
    /**
     * Seven CoreIconTextView fields, tvIconBack to tvIconTitleArrow, each bound from the id of the
     * same name.
     */
    public final CoreIconTextView tvIconBack;
    public final CoreIconTextView tvIconBlindMode;
    public final CoreIconTextView tvIconCloseEditMode;
    public final CoreIconTextView tvIconEdit;
    public final CoreIconTextView tvIconFilter;
    public final CoreIconTextView tvIconMore;
    public final CoreIconTextView tvIconTitleArrow;
    /**
     * Last id checked by bind; it is only searched when every earlier lookup has succeeded.
     */
    public final ViewPager2 viewPager2;

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching, so the result is
     * not added to any view.
     */
    public static ActivityBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since addView is called
     * on it.
     */
    public static ActivityBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so this returns the layout's own root rather
        // than parent; when parent is given it still supplies the layout params, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_book, parent, false);
        if (attachToParent) {
            // Appends the root as parent's last child before binding.
            parent.addView(root);
        }
        // Binding runs after any addView, so a missing view still throws even though the root may
        // already sit in parent.
        return bind(root);
    }

    /**
     * Each lookup assigns i before searching. When a search returns null and control falls out of
     * the nested ifs, i still names the id that failed.
     */
    public static ActivityBookBinding bind(View rootView2) {
        int i = R.id.appBar;
        // Example: if no view has id appBar, this returns null, no nested block runs, the
        // exception names appBar, and later ids are never searched.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView2, R.id.appBar);
        if (appBarLayout != null) {
            i = R.id.arcProgress;
            ArcProgress arcProgress2 = (ArcProgress) ViewBindings.findChildViewById(rootView2, R.id.arcProgress);
            if (arcProgress2 != null) {
                i = R.id.clActionBar;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.clActionBar);
                if (constraintLayout != null) {
                    i = R.id.clHeader;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.clHeader);
                    if (constraintLayout2 != null) {
                        i = R.id.collapsingToolbar;
                        // collapsingToolbar must be present, but the found view is only tested for
                        // null and then discarded.
                        if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView2, R.id.collapsingToolbar) != null) {
                            i = R.id.coordinatorLayout;
                            // coordinatorLayout is handled the same way: required, checked, not
                            // stored.
                            if ((CoordinatorLayout) ViewBindings.findChildViewById(rootView2, R.id.coordinatorLayout) != null) {
                                i = R.id.ivBackground;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivBackground);
                                if (imageView != null) {
                                    i = R.id.llAreaEditorBar;
                                    // Each cast applies only to a found view; if an id resolves to
                                    // a view of another class, the cast throws ClassCastException
                                    // instead of the missing-view error.
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llAreaEditorBar);
                                    if (linearLayout != null) {
                                        i = R.id.llBtnEditBarCancelSave;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llBtnEditBarCancelSave);
                                        if (linearLayout2 != null) {
                                            i = R.id.llBtnEditBarCopyTo;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llBtnEditBarCopyTo);
                                            if (linearLayout3 != null) {
                                                i = R.id.llBtnEditBarDelete;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llBtnEditBarDelete);
                                                if (linearLayout4 != null) {
                                                    i = R.id.llBtnEditBarMoveTo;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llBtnEditBarMoveTo);
                                                    if (linearLayout5 != null) {
                                                        i = R.id.llBtnEditBarSave;
                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llBtnEditBarSave);
                                                        if (linearLayout6 != null) {
                                                            i = R.id.llBtnGoReview;
                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llBtnGoReview);
                                                            if (linearLayout7 != null) {
                                                                i = R.id.llTitle;
                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llTitle);
                                                                if (linearLayout8 != null) {
                                                                    i = R.id.tabLayout;
                                                                    // tabLayout and viewPager2 are bound independently;
                                                                    // bind does not connect them to each other.
                                                                    TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(rootView2, R.id.tabLayout);
                                                                    if (tabLayout2 != null) {
                                                                        i = R.id.tvActionBarSelectItems;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvActionBarSelectItems);
                                                                        if (textView != null) {
                                                                            i = R.id.tvActionBarTitle;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvActionBarTitle);
                                                                            if (textView2 != null) {
                                                                                i = R.id.tvBookTitle;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvBookTitle);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.tvCompletePercentage;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvCompletePercentage);
                                                                                    if (textView4 != null) {
                                                                                        i = R.id.tvIconBack;
                                                                                        // The icon views are searched in the order of their
                                                                                        // fields, tvIconBack first and tvIconTitleArrow
                                                                                        // last.
                                                                                        CoreIconTextView coreIconTextView = (CoreIconTextView) ViewBindings.findChildViewById(rootView2, R.id.tvIconBack);
                                                                                        if (coreIconTextView != null) {
                                                                                            i = R.id.tvIconBlindMode;
                                                                                            CoreIconTextView coreIconTextView2 = (CoreIconTextView) ViewBindings.findChildViewById(rootView2, R.id.tvIconBlindMode);
                                                                                            if (coreIconTextView2 != null) {
                                                                                                i = R.id.tvIconCloseEditMode;
                                                                                                CoreIconTextView coreIconTextView3 = (CoreIconTextView) ViewBindings.findChildViewById(rootView2, R.id.tvIconCloseEditMode);
                                                                                                if (coreIconTextView3 != null) {
                                                                                                    i = R.id.tvIconEdit;
                                                                                                    CoreIconTextView coreIconTextView4 = (CoreIconTextView) ViewBindings.findChildViewById(rootView2, R.id.tvIconEdit);
                                                                                                    if (coreIconTextView4 != null) {
                                                                                                        i = R.id.tvIconFilter;
                                                                                                        CoreIconTextView coreIconTextView5 = (CoreIconTextView) ViewBindings.findChildViewById(rootView2, R.id.tvIconFilter);
                                                                                                        if (coreIconTextView5 != null) {
                                                                                                            i = R.id.tvIconMore;
                                                                                                            CoreIconTextView coreIconTextView6 = (CoreIconTextView) ViewBindings.findChildViewById(rootView2, R.id.tvIconMore);
                                                                                                            if (coreIconTextView6 != null) {
                                                                                                                i = R.id.tvIconTitleArrow;
                                                                                                                CoreIconTextView coreIconTextView7 = (CoreIconTextView) ViewBindings.findChildViewById(rootView2, R.id.tvIconTitleArrow);
                                                                                                                if (coreIconTextView7 != null) {
                                                                                                                    i = R.id.viewPager2;
                                                                                                                    // The final lookup. Only when it also succeeds is
                                                                                                                    // the binding built; otherwise control falls through
                                                                                                                    // to the throw with i equal to R.id.viewPager2.
                                                                                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView2, R.id.viewPager2);
                                                                                                                    if (viewPager2 != null) {
                                                                                                                        // Arguments must follow the constructor's parameter
                                                                                                                        // order. Several share a type (nine LinearLayouts
                                                                                                                        // counting the root, four TextViews, seven
                                                                                                                        // CoreIconTextViews), so a swap would still compile
                                                                                                                        // but wire fields to the wrong views.
                                                                                                                        return new ActivityBookBinding((LinearLayout) rootView2, appBarLayout, arcProgress2, constraintLayout, constraintLayout2, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, tabLayout2, textView, textView2, textView3, textView4, coreIconTextView, coreIconTextView2, coreIconTextView3, coreIconTextView4, coreIconTextView5, coreIconTextView6, coreIconTextView7, viewPager2);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into a name of the
        // form package:id/entryName for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    /**
     * Stores each argument in the field of the matching name with no null checks; rootView2
     * becomes the value getRoot returns.
     */
    public ActivityBookBinding(LinearLayout rootView2, AppBarLayout appBar2, ArcProgress arcProgress2, ConstraintLayout clActionBar2, ConstraintLayout clHeader2, ImageView ivBackground2, LinearLayout llAreaEditorBar2, LinearLayout llBtnEditBarCancelSave2, LinearLayout llBtnEditBarCopyTo2, LinearLayout llBtnEditBarDelete2, LinearLayout llBtnEditBarMoveTo2, LinearLayout llBtnEditBarSave2, LinearLayout llBtnGoReview2, LinearLayout llTitle2, TabLayout tabLayout2, TextView tvActionBarSelectItems2, TextView tvActionBarTitle2, TextView tvBookTitle2, TextView tvCompletePercentage2, CoreIconTextView tvIconBack2, CoreIconTextView tvIconBlindMode2, CoreIconTextView tvIconCloseEditMode2, CoreIconTextView tvIconEdit2, CoreIconTextView tvIconFilter2, CoreIconTextView tvIconMore2, CoreIconTextView tvIconTitleArrow2, ViewPager2 viewPager2) {
        this.rootView = rootView2;
        this.appBar = appBar2;
        this.arcProgress = arcProgress2;
        this.clActionBar = clActionBar2;
        this.clHeader = clHeader2;
        this.ivBackground = ivBackground2;
        this.llAreaEditorBar = llAreaEditorBar2;
        this.llBtnEditBarCancelSave = llBtnEditBarCancelSave2;
        this.llBtnEditBarCopyTo = llBtnEditBarCopyTo2;
        this.llBtnEditBarDelete = llBtnEditBarDelete2;
        this.llBtnEditBarMoveTo = llBtnEditBarMoveTo2;
        this.llBtnEditBarSave = llBtnEditBarSave2;
        this.llBtnGoReview = llBtnGoReview2;
        this.llTitle = llTitle2;
        this.tabLayout = tabLayout2;
        this.tvActionBarSelectItems = tvActionBarSelectItems2;
        this.tvActionBarTitle = tvActionBarTitle2;
        this.tvBookTitle = tvBookTitle2;
        this.tvCompletePercentage = tvCompletePercentage2;
        this.tvIconBack = tvIconBack2;
        this.tvIconBlindMode = tvIconBlindMode2;
        this.tvIconCloseEditMode = tvIconCloseEditMode2;
        this.tvIconEdit = tvIconEdit2;
        this.tvIconFilter = tvIconFilter2;
        this.tvIconMore = tvIconMore2;
        this.tvIconTitleArrow = tvIconTitleArrow2;
        this.viewPager2 = viewPager2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
