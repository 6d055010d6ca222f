/*
 * Binds the fragment_product_history_list layout, whose top view is a SwipeRefreshLayout holding a
 * RecyclerView. The inflate overloads build the tree and pass its root to bind. bind requires only
 * the recyclerView id and exposes the root view through two fields.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.garratra.dict.R;

public final class FragmentProductHistoryListBinding implements ViewBinding {
    /**
     * Points to the same object as swipeRefreshLayout: bind passes one cast reference for both
     * arguments.
     */
    public final SwipeRefreshLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentProductHistoryListBinding(
            SwipeRefreshLayout rootLayout,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentProductHistoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the SwipeRefreshLayout itself; attaching
     * is done by addView when requested.
     */
    public static FragmentProductHistoryListBinding inflate(LayoutInflater inflater, ViewGroup contentContainer, boolean attachToContentContainer) {
        View content = inflater.inflate(R.layout.fragment_product_history_list, contentContainer, false);
        if (attachToContentContainer) {
            contentContainer.addView(content);
        }
        return bind(content);
    }

    public static FragmentProductHistoryListBinding bind(View target) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(target, id);
        if (recyclerView != null) {
            // The root needs no lookup because it is the target itself; if the layout's top view
            // is not a SwipeRefreshLayout, this cast throws ClassCastException.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) target;
            return new FragmentProductHistoryListBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + target.getResources().getResourceName(id));
    }
}
