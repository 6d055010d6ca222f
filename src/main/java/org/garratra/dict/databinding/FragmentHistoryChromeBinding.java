/*
 * Binds the views of the fragment_history_chrome layout to typed public fields, including a nested
 * ViewHistoryHintChromeBinding for the view with id collapsibleToolbar. Either inflate overload
 * builds the tree from that layout and passes its top view to bind. bind checks the required ids
 * one after another and builds the binding only when all are found. On the first missing id it
 * throws instead, so a caller never receives a binding with null fields. The top view is kept as
 * the root that getRoot returns.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import org.garratra.dict.R;

public final class FragmentHistoryChromeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns it, so a caller attaching the
     * binding's content uses this view.
     */
    public final FrameLayout rootLayout;
    public final AppBarLayout appBar;
    /**
     * A nested binding built from the collapsibleToolbar view, not the view itself; the views of
     * the included part are reached through its fields.
     */
    public final ViewHistoryHintChromeBinding collapsibleToolbar;
    public final FrameLayout flAreaList;
    public final FrameLayout flAreaListContainer;
    public final ImageView ivEmpty;
    public final ImageView ivLogin;
    public final LinearLayout llAreaEmpty;
    public final LinearLayout llAreaLogin;
    public final TextView tvBtnLogin;
    public final TextView tvLearnMore;

    /**
     * Assigns each argument unchecked; only bind guarantees they are non-null, so building the
     * binding by hand skips that guarantee.
     */
    public FragmentHistoryChromeBinding(
            FrameLayout rootLayout,
            AppBarLayout appBar,
            ViewHistoryHintChromeBinding collapsibleToolbar,
            FrameLayout flAreaList,
            FrameLayout flAreaListContainer,
            ImageView ivEmpty,
            ImageView ivLogin,
            LinearLayout llAreaEmpty,
            LinearLayout llAreaLogin,
            TextView tvBtnLogin,
            TextView tvLearnMore) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.collapsibleToolbar = collapsibleToolbar;
        this.flAreaList = flAreaList;
        this.flAreaListContainer = flAreaListContainer;
        this.ivEmpty = ivEmpty;
        this.ivLogin = ivLogin;
        this.llAreaEmpty = llAreaEmpty;
        this.llAreaLogin = llAreaLogin;
        this.tvBtnLogin = tvBtnLogin;
        this.tvLearnMore = tvLearnMore;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with a null container and attaching off, so the root is created without parent
     * layout parameters.
     */
    public static FragmentHistoryChromeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHistoryChromeBinding inflate(LayoutInflater inflater, ViewGroup contentContainer, boolean attachToContentContainer) {
        // attachToRoot is always false so the inflater returns the layout's own top view, which
        // bind needs; a non-null contentContainer only provides layout parameters here.
        View content = inflater.inflate(R.layout.fragment_history_chrome, contentContainer, false);
        // Attaching happens after inflating; asking to attach while passing a null container
        // throws a NullPointerException from addView.
        if (attachToContentContainer) {
            contentContainer.addView(content);
        }
        return bind(content);
    }

    /**
     * id is reassigned before every lookup, so whichever lookup first returns null leaves its own
     * id for the exception at the end. The checks run in a fixed order: appBar,
     * collapsibleToolbar, coordinatorLayout, the list areas, the images, the empty and login
     * areas, then the two text views.
     */
    public static FragmentHistoryChromeBinding bind(View target) {
        int id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(target, id);
        if (appBar != null) {
            id = R.id.collapsibleToolbar;
            // The included part is looked up as a plain View because its fields come from the
            // nested binding created next, not from this lookup.
            View collapsibleToolbarView = ViewBindings.findChildViewById(target, id);
            if (collapsibleToolbarView != null) {
                // The nested bind runs before the remaining ids are checked, so an exception it
                // throws surfaces ahead of any later missing view in this layout.
                ViewHistoryHintChromeBinding collapsibleToolbar = ViewHistoryHintChromeBinding.bind(collapsibleToolbarView);
                id = R.id.coordinatorLayout;
                // coordinatorLayout must exist for bind to succeed, although the binding keeps no
                // field for it.
                CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(target, id);
                if (coordinatorLayout != null) {
                    id = R.id.flAreaList;
                    FrameLayout flAreaList = ViewBindings.findChildViewById(target, id);
                    if (flAreaList != null) {
                        id = R.id.flAreaListContainer;
                        FrameLayout flAreaListContainer = ViewBindings.findChildViewById(target, id);
                        if (flAreaListContainer != null) {
                            id = R.id.ivEmpty;
                            ImageView ivEmpty = ViewBindings.findChildViewById(target, id);
                            if (ivEmpty != null) {
                                id = R.id.ivLogin;
                                ImageView ivLogin = ViewBindings.findChildViewById(target, id);
                                if (ivLogin != null) {
                                    id = R.id.llAreaEmpty;
                                    LinearLayout llAreaEmpty = ViewBindings.findChildViewById(target, id);
                                    if (llAreaEmpty != null) {
                                        id = R.id.llAreaLogin;
                                        LinearLayout llAreaLogin = ViewBindings.findChildViewById(target, id);
                                        if (llAreaLogin != null) {
                                            id = R.id.tvBtnLogin;
                                            TextView tvBtnLogin = ViewBindings.findChildViewById(target, id);
                                            if (tvBtnLogin != null) {
                                                id = R.id.tvLearnMore;
                                                // tvLearnMore is the last view checked; when it
                                                // alone is missing, the message names tvLearnMore
                                                // even though every earlier view was found.
                                                TextView tvLearnMore = ViewBindings.findChildViewById(target, id);
                                                if (tvLearnMore != null) {
                                                    // The cast requires a FrameLayout at the top of the
                                                    // layout; any other root type throws
                                                    // ClassCastException here.
                                                    return new FragmentHistoryChromeBinding(
                                                            (FrameLayout) target,
                                                            appBar,
                                                            collapsibleToolbar,
                                                            flAreaList,
                                                            flAreaListContainer,
                                                            ivEmpty,
                                                            ivLogin,
                                                            llAreaEmpty,
                                                            llAreaLogin,
                                                            tvBtnLogin,
                                                            tvLearnMore);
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
        // Only reached through a null lookup; the id still set from the failed step is converted
        // by getResourceName into the text of the message.
        throw new NullPointerException("Missing required view with ID: " + target.getResources().getResourceName(id));
    }
}
