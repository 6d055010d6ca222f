/*
 * Binds the view_history_hint_midalia layout. Its required children match the chrome variant, but
 * this binding also exposes the root a second time under its own field. The inflate overloads
 * create the tree and pass it to bind. bind validates each required child in turn and either
 * returns a fully populated holder or throws naming the first absent ID. Field values are set once
 * and never reassigned.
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

public final class ViewHistoryHintMidaliaBinding implements ViewBinding {

    /**
     * Holds the same CollapsibleToolbar instance as collapsibleToolbar below; bind passes that one
     * object for both.
     */
    public final CollapsibleToolbar rootView;
    public final LinearLayout background;
    /**
     * Not a separate child: it aliases rootView. Changes made through either field affect the one
     * root view.
     */
    public final CollapsibleToolbar collapsibleToolbar;
    public final CoreIconTextView iconClose;
    public final CoreIconTextView iconCollapse;
    public final TextView leanMore;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ViewHistoryHintMidaliaBinding(CollapsibleToolbar collapsibleToolbar, LinearLayout linearLayout, CollapsibleToolbar collapsibleToolbar2, CoreIconTextView coreIconTextView, CoreIconTextView coreIconTextView2, TextView textView) {
        this.rootView = collapsibleToolbar;
        // Assignment order differs from parameter order. Each field is matched by parameter
        // position, so reordering arguments at a call site would silently swap same-typed views.
        this.collapsibleToolbar = collapsibleToolbar2;
        this.background = linearLayout;
        this.iconClose = coreIconTextView;
        this.iconCollapse = coreIconTextView2;
        this.leanMore = textView;
    }

    /**
     * Walks the required IDs in order, recording each in i before its lookup so the thrown message
     * identifies the first one missing. ivIcon, tvContent and tvTitle are only verified to exist
     * and are then discarded.
     */
    public static ViewHistoryHintMidaliaBinding bind(View view) {
        int i = R.id.ivIcon;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon)) != null) {
            i = R.id.llBackground;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBackground);
            if (linearLayout != null) {
                // Casting here, after the first two lookups succeed, means a
                // non-CollapsibleToolbar root throws ClassCastException instead of the
                // missing-view error.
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
                                    // The root appears twice in the argument list, filling both
                                    // rootView and collapsibleToolbar.
                                    return new ViewHistoryHintMidaliaBinding(collapsibleToolbar, linearLayout, collapsibleToolbar, coreIconTextView, coreIconTextView2, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking tvLeanMore leaves i at R.id.tvLeanMore, and
        // getResourceName turns it into the full qualified name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewHistoryHintMidaliaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, then adds the view to viewGroup only when z is true. z true with a null
     * viewGroup throws at addView.
     */
    public static ViewHistoryHintMidaliaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_history_hint_midalia, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
