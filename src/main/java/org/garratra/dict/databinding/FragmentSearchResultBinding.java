/*
 * Binds the fragment_search_result layout: a LinearLayout root with a content frame, two icon
 * views and a title. The inflate overloads build the tree and hand its root to bind. bind checks
 * four ids in order and builds the binding only when all exist. On the first miss it throws an
 * exception naming that id, and the root is kept for getRoot.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

public final class FragmentSearchResultBinding implements ViewBinding {
    /**
     * The target given to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootLayout;
    public final FrameLayout contentFrame;
    public final CoreIconTextView tvIconBack;
    public final CoreIconTextView tvIconSearch;
    public final TextView tvTitle;

    public FragmentSearchResultBinding(
            LinearLayout rootLayout,
            FrameLayout contentFrame,
            CoreIconTextView tvIconBack,
            CoreIconTextView tvIconSearch,
            TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.tvIconBack = tvIconBack;
        this.tvIconSearch = tvIconSearch;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchResultBinding inflate(LayoutInflater inflater, ViewGroup contentContainer, boolean attachToContentContainer) {
        // Not attached by the inflater, so the returned view is the layout root that bind expects;
        // a true flag adds it afterwards and needs a non-null container.
        View content = inflater.inflate(R.layout.fragment_search_result, contentContainer, false);
        if (attachToContentContainer) {
            contentContainer.addView(content);
        }
        return bind(content);
    }

    /**
     * id is updated before each lookup, so for example a missing tvTitle after three found views
     * yields a message with the resource name of tvTitle.
     */
    public static FragmentSearchResultBinding bind(View target) {
        int id = R.id.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(target, id);
        if (contentFrame != null) {
            id = R.id.tvIconBack;
            CoreIconTextView tvIconBack = ViewBindings.findChildViewById(target, id);
            if (tvIconBack != null) {
                id = R.id.tvIconSearch;
                CoreIconTextView tvIconSearch = ViewBindings.findChildViewById(target, id);
                if (tvIconSearch != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(target, id);
                    if (tvTitle != null) {
                        // The cast throws ClassCastException if the layout's top view is not a
                        // LinearLayout.
                        return new FragmentSearchResultBinding(
                                (LinearLayout) target,
                                contentFrame,
                                tvIconBack,
                                tvIconSearch,
                                tvTitle);
                    }
                }
            }
        }
        // Reached only after a null lookup; the id from that step is turned into a resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: " + target.getResources().getResourceName(id));
    }
}
