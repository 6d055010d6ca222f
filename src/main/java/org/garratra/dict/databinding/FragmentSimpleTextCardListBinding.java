/*
 * Binds the fragment_simple_text_card_list layout: a FrameLayout root holding a RecyclerView and a
 * TextView named for an empty message. The inflate overloads build the tree and hand its root to
 * bind. bind needs both ids and throws, naming the first missing one, if either is absent.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.garratra.dict.R;

public final class FragmentSimpleTextCardListBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView tvEmptyMessage;

    public FragmentSimpleTextCardListBinding(
            FrameLayout rootLayout,
            RecyclerView recyclerView,
            TextView tvEmptyMessage) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.tvEmptyMessage = tvEmptyMessage;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentSimpleTextCardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the FrameLayout root itself comes back for bind; attaching with a
     * null container throws at addView.
     */
    public static FragmentSimpleTextCardListBinding inflate(LayoutInflater inflater, ViewGroup contentContainer, boolean attachToContentContainer) {
        View content = inflater.inflate(R.layout.fragment_simple_text_card_list, contentContainer, false);
        if (attachToContentContainer) {
            contentContainer.addView(content);
        }
        return bind(content);
    }

    /**
     * recyclerView is checked first, so when both views are missing the message names
     * recyclerView.
     */
    public static FragmentSimpleTextCardListBinding bind(View target) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(target, id);
        if (recyclerView != null) {
            id = R.id.tvEmptyMessage;
            TextView tvEmptyMessage = ViewBindings.findChildViewById(target, id);
            if (tvEmptyMessage != null) {
                // The cast throws ClassCastException if the layout's top view is not a
                // FrameLayout.
                return new FragmentSimpleTextCardListBinding((FrameLayout) target, recyclerView, tvEmptyMessage);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + target.getResources().getResourceName(id));
    }
}
