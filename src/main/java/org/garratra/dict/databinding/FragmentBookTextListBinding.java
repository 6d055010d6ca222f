/*
 * Binds R.layout.fragment_book_text_list, a FrameLayout holding a RecyclerView and an
 * empty-message TextView. inflate builds the tree and hands it to bind. bind requires both
 * children and throws on the first one missing.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentBookTextListBinding implements ViewBinding {
    public final TextView tvEmptyMessage;
    public final RecyclerView recyclerView;
    public final FrameLayout rootView;

    /**
     * Arguments are positional, with the list first and then the message. The field declarations
     * list them in the reverse order.
     */
    public FragmentBookTextListBinding(FrameLayout rootView, RecyclerView recyclerView,
            TextView tvEmptyMessage) {
        this.rootView = rootView;
        this.tvEmptyMessage = tvEmptyMessage;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentBookTextListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBookTextListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only affects layout parameters. A true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_book_text_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBookTextListBinding bind(View rootView) {
        int id;
        missingId: {
            // recyclerView is checked first, so a layout missing both children reports
            // R.id.recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvEmptyMessage;
            TextView tvEmptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMessage == null) {
                break missingId;
            }

            // The root cast needs a FrameLayout root.
            return new FragmentBookTextListBinding((FrameLayout) rootView, recyclerView, tvEmptyMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
