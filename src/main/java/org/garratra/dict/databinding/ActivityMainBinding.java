/*
 * Binds the main screen layout. inflate loads R.layout.activity_main and passes the new view to
 * bind. bind requires four children by id, in the order bottomAppBar, bottomNavigationView,
 * contentFrame, llBottomBar, but keeps only the navigation view and the content frame. A missing
 * child makes bind throw a NullPointerException naming its id. Otherwise the CoordinatorLayout
 * root, the two stored views and getRoot form the whole interface.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final BottomNavigationView bottomNavigationView;

    public final FrameLayout contentFrame;

    public ActivityMainBinding(CoordinatorLayout coordinatorLayout, BottomNavigationView bottomNavigationView2, FrameLayout frameLayout) {
        this.rootView = coordinatorLayout;
        this.bottomNavigationView = bottomNavigationView2;
        this.contentFrame = frameLayout;
    }

    public static ActivityMainBinding bind(View view) {
        // i holds the id under search. If bottomAppBar is missing, the throw reports it because i
        // has not moved on yet.
        int i = R.id.bottomAppBar;
        // The AppBarLayout here and llBottomBar below are checked only for presence. Neither is
        // stored, yet a layout lacking either makes bind fail.
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.bottomAppBar)) != null) {
            i = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView2 = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNavigationView);
            if (bottomNavigationView2 != null) {
                i = R.id.contentFrame;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.contentFrame);
                if (frameLayout != null) {
                    i = R.id.llBottomBar;
                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottomBar)) != null) {
                        // The root is cast to CoordinatorLayout only after all four searches
                        // succeed.
                        return new ActivityMainBinding((CoordinatorLayout) view, bottomNavigationView2, frameLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches directly, so bind receives the new view, not the parent. If z
        // is true, viewGroup must be non-null, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
