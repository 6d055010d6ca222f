/*
 * Wraps the view_history_hint_chrome layout so callers reach its key children through final fields
 * instead of repeated ID lookups. Both inflate overloads build the view tree and then hand it to
 * bind. bind checks that every required child exists and constructs the holder. The references are
 * set once in the constructor and stay fixed for the life of the binding.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;
import org.garratra.views.CollapsibleToolbar;

import androidx.viewbinding.ViewBinding;

public final class ViewHistoryHintChromeBinding implements ViewBinding {

    /**
     * The layout's own root, the same object bind receives, cast to CollapsibleToolbar; getRoot
     * returns it.
     */
    public final CollapsibleToolbar rootView;
    public final LinearLayout background;
    public final CoreIconTextView iconClose;
    public final CoreIconTextView iconCollapse;
    public final TextView leanMore;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ViewHistoryHintChromeBinding(CollapsibleToolbar collapsibleToolbar, LinearLayout linearLayout, CoreIconTextView coreIconTextView, CoreIconTextView coreIconTextView2, TextView textView) {
        this.rootView = collapsibleToolbar;
        this.background = linearLayout;
        this.iconClose = coreIconTextView;
        this.iconCollapse = coreIconTextView2;
        this.leanMore = textView;
    }

    /**
     * Looks children up in a fixed order and stops at the first null. i is set to each ID just
     * before its lookup, so the final exception names exactly the child that was missing. ivIcon,
     * tvContent and tvTitle must be present but are not stored.
     */
    public static ViewHistoryHintChromeBinding bind(View view) {
        int i = R.id.ivIcon;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon)) != null) {
            i = R.id.llBackground;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBackground);
            if (linearLayout != null) {
                // The root is cast only after ivIcon and llBackground are found. A root of another
                // type therefore fails here with ClassCastException rather than with the
                // missing-view exception.
                CollapsibleToolbar collapsibleToolbar = (CollapsibleToolbar) view;
                i = R.id.tvContent;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvContent)) != null) {
                    i = R.id.tvIconClose;
                    CoreIconTextView coreIconTextView = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconClose);
                    if (coreIconTextView != null) {
                        i = R.id.tvIconCollapse;
                        CoreIconTextView coreIconTextView2 = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconCollapse);
                        if (coreIconTextView2 != null) {
                            i = R.id.tvLeanMore;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvLeanMore);
                            if (textView != null) {
                                i = R.id.tvTitle;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)) != null) {
                                    return new ViewHistoryHintChromeBinding(collapsibleToolbar, linearLayout, coreIconTextView, coreIconTextView2, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If everything up to tvIconClose exists but
        // tvIconClose does not, i still holds R.id.tvIconClose, and the message ends with that
        // resource's full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewHistoryHintChromeBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root is created detached and without parent-supplied layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the returned view is the layout root, not the
     * parent. It then attaches the root itself when z is true. z may be true only with a non-null
     * viewGroup, since addView is called on it.
     */
    public static ViewHistoryHintChromeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_history_hint_chrome, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
