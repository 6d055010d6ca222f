/*
 * Binds the views of the fragment_history_midalia layout to typed public fields and keeps the
 * collapsibleToolbar view as a nested ViewHistoryHintMidaliaBinding. Both inflate overloads build
 * the tree from that layout and delegate to bind. bind walks the required ids in a fixed order and
 * builds the binding only when every lookup succeeds. Otherwise it throws an exception that names
 * the first id it could not find. The top view becomes the root that getRoot returns, and the
 * fields never change after construction.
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

/**
 * Holds the views of fragment_history_midalia. The included header is kept as a nested
 * ViewHistoryHintMidaliaBinding. Once bind returns, every field refers to a view found in the
 * layout.
 */
public final class FragmentHistoryMidaliaBinding implements ViewBinding {
    /**
     * The top view handed to bind, stored after a cast to FrameLayout; getRoot returns this same
     * object.
     */
    public final FrameLayout rootLayout;
    public final AppBarLayout appBar;
    /**
     * Holds the child binding rather than a view, so callers reach the header's own views through
     * this field's members.
     */
    public final ViewHistoryHintMidaliaBinding collapsibleToolbar;
    public final FrameLayout flAreaList;
    public final FrameLayout flAreaListContainer;
    public final ImageView ivEmpty;
    public final ImageView ivLogin;
    public final LinearLayout llAreaEmpty;
    public final LinearLayout llAreaLogin;
    public final TextView tvBtnLearnMore;
    public final TextView tvBtnLogin;

    /**
     * Copies the arguments into the final fields without checking them; bind only calls it after
     * every view was found.
     */
    public FragmentHistoryMidaliaBinding(
            FrameLayout rootLayout,
            AppBarLayout appBar,
            ViewHistoryHintMidaliaBinding collapsibleToolbar,
            FrameLayout flAreaList,
            FrameLayout flAreaListContainer,
            ImageView ivEmpty,
            ImageView ivLogin,
            LinearLayout llAreaEmpty,
            LinearLayout llAreaLogin,
            TextView tvBtnLearnMore,
            TextView tvBtnLogin) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.collapsibleToolbar = collapsibleToolbar;
        this.flAreaList = flAreaList;
        this.flAreaListContainer = flAreaListContainer;
        this.ivEmpty = ivEmpty;
        this.ivLogin = ivLogin;
        this.llAreaEmpty = llAreaEmpty;
        this.llAreaLogin = llAreaLogin;
        this.tvBtnLearnMore = tvBtnLearnMore;
        this.tvBtnLogin = tvBtnLogin;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflate(inflater, null, false): no container is used for layout parameters and
     * nothing is attached.
     */
    public static FragmentHistoryMidaliaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHistoryMidaliaBinding inflate(LayoutInflater inflater, ViewGroup contentContainer, boolean attachToContentContainer) {
        // The inflater is never told to attach, so the returned view is the layout's own root,
        // which is what bind must receive; the container, if given, only shapes its layout
        // parameters.
        View content = inflater.inflate(R.layout.fragment_history_midalia, contentContainer, false);
        // Attaching is a separate step; a true flag with a null contentContainer throws a
        // NullPointerException at addView.
        if (attachToContentContainer) {
            contentContainer.addView(content);
        }
        return bind(content);
    }

    /**
     * Each lookup first writes its id into id, so the exception thrown at the end always names the
     * view that was missing. For example, a layout that has appBar but no collapsibleToolbar stops
     * at the second check and reports collapsibleToolbar.
     */
    public static FragmentHistoryMidaliaBinding bind(View target) {
        int id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(target, id);
        if (appBar != null) {
            id = R.id.collapsibleToolbar;
            // Found as a plain View because the fields of the included part come from the nested
            // binding built next.
            View collapsibleToolbarView = ViewBindings.findChildViewById(target, id);
            if (collapsibleToolbarView != null) {
                // The child binding is built before the later ids are checked, so if its bind
                // throws, that exception comes first, ahead of any later missing view.
                ViewHistoryHintMidaliaBinding collapsibleToolbar = ViewHistoryHintMidaliaBinding.bind(collapsibleToolbarView);
                id = R.id.coordinatorLayout;
                // The layout must contain coordinatorLayout or bind throws here, though the
                // binding stores no reference to it.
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
                                            // tvBtnLearnMore is checked before tvBtnLogin, so when
                                            // both are missing the message names tvBtnLearnMore.
                                            id = R.id.tvBtnLearnMore;
                                            TextView tvBtnLearnMore = ViewBindings.findChildViewById(target, id);
                                            if (tvBtnLearnMore != null) {
                                                id = R.id.tvBtnLogin;
                                                TextView tvBtnLogin = ViewBindings.findChildViewById(target, id);
                                                if (tvBtnLogin != null) {
                                                    // The cast assumes the layout's top view is a
                                                    // FrameLayout; another root type throws
                                                    // ClassCastException, not the missing-view
                                                    // exception.
                                                    return new FragmentHistoryMidaliaBinding(
                                                            (FrameLayout) target,
                                                            appBar,
                                                            collapsibleToolbar,
                                                            flAreaList,
                                                            flAreaListContainer,
                                                            ivEmpty,
                                                            ivLogin,
                                                            llAreaEmpty,
                                                            llAreaLogin,
                                                            tvBtnLearnMore,
                                                            tvBtnLogin);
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
        // Reached only through a failed lookup; getResourceName turns the id from the failed step
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + target.getResources().getResourceName(id));
    }
}
