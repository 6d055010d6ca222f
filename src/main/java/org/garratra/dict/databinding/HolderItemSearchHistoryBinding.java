/*
 * Binds a search-history row whose root is a LinearLayout with two child TextViews, found under
 * the ids tvDefinition and tvText. Both inflate overloads inflate the layout and pass its root to
 * bind, which looks up each child by id and throws naming the first one that is missing, so a
 * binding returned by bind or inflate has every field non-null.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class HolderItemSearchHistoryBinding implements ViewBinding {
    /**
     * bind passes the same inflated LinearLayout as both rootView and rootLayout, so the two
     * fields name one view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView definition;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView text;

    public HolderItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView definition, @NonNull TextView text) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.definition = definition;
        this.text = text;
    }

    @NonNull
    public static HolderItemSearchHistoryBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a layout whose root is not a LinearLayout fails
        // with ClassCastException rather than the missing-view message.
        LinearLayout linearLayout = (LinearLayout) view;
        // i holds the id being looked up, so when a lookup returns null the throw reports that id;
        // with tvDefinition found and tvText absent, i is already tvText.
        int i = R.id.tvDefinition;
        TextView definition = (TextView) ViewBindings.findChildViewById(view, R.id.tvDefinition);
        if (definition != null) {
            i = R.id.tvText;
            TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.tvText);
            if (text != null) {
                return new HolderItemSearchHistoryBinding(linearLayout, linearLayout, definition, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static HolderItemSearchHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HolderItemSearchHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build LayoutParams for the root;
        // attachToRoot stays false so the call returns the inflated root itself, which is what
        // bind needs.
        View inflate = layoutInflater.inflate(R.layout.holder_item_search_history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // v1.BindingRoot
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
