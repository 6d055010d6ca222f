/*
 * Binds the view_indicator_progress layout, whose only required child is a RecyclerView under a
 * FrameLayout root. inflate builds the tree and delegates to bind, which either returns the
 * two-field holder or throws naming recyclerView.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewIndicatorProgressBinding implements ViewBinding {
    /**
     * The layout root; bind casts the incoming view to FrameLayout, so a root of any other type
     * throws ClassCastException.
     */
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ViewIndicatorProgressBinding(FrameLayout frameLayout, RecyclerView recyclerView2) {
        this.rootView = frameLayout;
        this.recyclerView = recyclerView2;
    }

    /**
     * With one required child, no running ID variable is needed. A missing recyclerView always
     * produces the same message, naming R.id.recyclerView.
     */
    public static ViewIndicatorProgressBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            return new ViewIndicatorProgressBinding((FrameLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
    }

    public static ViewIndicatorProgressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so bind receives the layout root itself. The root is added
     * to viewGroup only when z is true, which needs a non-null viewGroup.
     */
    public static ViewIndicatorProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_indicator_progress, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
