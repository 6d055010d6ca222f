/*
 * Binds the views of the fragment_history_all layout to typed public fields so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its top view
 * to bind. bind can also be called directly on a tree inflated elsewhere. It looks up each
 * required id in a fixed order and passes the results to the constructor. The top view becomes the
 * root that getRoot returns, and bind throws an exception naming the first id it could not find
 * rather than returning a partly filled binding.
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

public final class FragmentHistoryAllBinding implements ViewBinding {
    /**
     * Holds the view that bind was given, cast to FrameLayout; getRoot hands back this same
     * object.
     */
    public final FrameLayout rootLayout;
    public final AppBarLayout appBar;
    public final FrameLayout flAreaList;
    public final FrameLayout flAreaListContainer;
    public final ImageView ivEmpty;
    public final ImageView ivLogin;
    public final LinearLayout llAreaEmpty;
    public final LinearLayout llAreaLogin;
    public final TextView tvBtnLogin;

    /**
     * Stores the given views as they are, with no null checks; bind calls it only after every
     * lookup has succeeded, so a direct caller must supply non-null views itself.
     */
    public FragmentHistoryAllBinding(
            FrameLayout rootLayout,
            AppBarLayout appBar,
            FrameLayout flAreaList,
            FrameLayout flAreaListContainer,
            ImageView ivEmpty,
            ImageView ivLogin,
            LinearLayout llAreaEmpty,
            LinearLayout llAreaLogin,
            TextView tvBtnLogin) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.flAreaList = flAreaList;
        this.flAreaListContainer = flAreaListContainer;
        this.ivEmpty = ivEmpty;
        this.ivLogin = ivLogin;
        this.llAreaEmpty = llAreaEmpty;
        this.llAreaLogin = llAreaLogin;
        this.tvBtnLogin = tvBtnLogin;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is built with no parent, so its root gets
     * no layout parameters from a container and is not added anywhere.
     */
    public static FragmentHistoryAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHistoryAllBinding inflate(LayoutInflater inflater, ViewGroup contentContainer, boolean attachToContentContainer) {
        // Passing false keeps the return value the inflated layout itself; with true,
        // LayoutInflater would return the container and bind would search the wrong view. A
        // non-null container still supplies layout parameters for the new root.
        View content = inflater.inflate(R.layout.fragment_history_all, contentContainer, false);
        // Attaching is done here by hand instead; a true flag with a null container fails with a
        // NullPointerException at addView.
        if (attachToContentContainer) {
            contentContainer.addView(content);
        }
        return bind(content);
    }

    /**
     * Before each lookup the id about to be checked is stored in id, so a null result leaves that
     * exact id for the exception below. For example, if appBar is found but flAreaList is not, the
     * message carries the resource name of flAreaList.
     */
    public static FragmentHistoryAllBinding bind(View target) {
        int id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(target, id);
        if (appBar != null) {
            // coordinatorLayout is required like the other views, so bind stops here when it is
            // absent, yet no field of the binding holds it.
            id = R.id.coordinatorLayout;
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
                                            // The cast expects the layout's top view to be a
                                            // FrameLayout; any other root type throws
                                            // ClassCastException instead of the missing-view
                                            // exception.
                                            return new FragmentHistoryAllBinding(
                                                    (FrameLayout) target,
                                                    appBar,
                                                    flAreaList,
                                                    flAreaListContainer,
                                                    ivEmpty,
                                                    ivLogin,
                                                    llAreaEmpty,
                                                    llAreaLogin,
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
        // Reached only after some lookup returned null; getResourceName turns the last id tried
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + target.getResources().getResourceName(id));
    }
}
