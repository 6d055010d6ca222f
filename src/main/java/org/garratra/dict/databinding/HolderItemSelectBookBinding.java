/*
 * Binds a book-selection row: a LinearLayout root with one child TextView under the id tvTitle.
 * The inflate overloads inflate the layout and pass its root to bind, which returns a binding
 * whose rootView and rootLayout both hold that root, or throws naming tvTitle if it is absent.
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

public final class HolderItemSelectBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    public HolderItemSelectBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    @NonNull
    public static HolderItemSelectBookBinding bind(@NonNull View view) {
        // Cast before the lookup, so a non-LinearLayout root fails with ClassCastException before
        // tvTitle is searched for.
        LinearLayout linearLayout = (LinearLayout) view;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (title != null) {
            return new HolderItemSelectBookBinding(linearLayout, linearLayout, title);
        }
        // tvTitle is the only required child, so this message always names it; getResourceName
        // gives the package:type/entry form, ending in id/tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
    }

    @NonNull
    public static HolderItemSelectBookBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HolderItemSelectBookBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the row root, not viewGroup; viewGroup,
        // when given, only supplies the root's LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.holder_item_select_book, viewGroup, false);
        // Passing true calls addView on viewGroup, so callers pass a parent whenever they pass
        // true.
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
