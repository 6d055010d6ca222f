/*
 * Binds the views of the fragment_search_list layout, with a LinearLayout root, to typed public
 * fields. The fields include a text field, two lists, several areas and a custom
 * NetworkContentView. The inflate overloads build the tree and pass its top view to bind. bind
 * checks eleven ids in a fixed order and builds the binding only if all are found. Otherwise it
 * throws an exception naming the first one missing. The root is kept for getRoot.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

public final class FragmentSearchListBinding implements ViewBinding {
    /**
     * The LinearLayout that bind received as target; getRoot returns it.
     */
    public final LinearLayout rootLayout;
    public final EditText etText;
    public final FrameLayout flAreaHistory;
    public final LinearLayout llAreaAutoComplete;
    public final LinearLayout llAreaLogin;
    public final LinearLayout llAreaNoResult;
    /**
     * Filled from the view whose id is networkContentViewSearchHistory; the field name and the
     * layout id differ.
     */
    public final NetworkContentView networkContentView;
    public final RecyclerView rvAutoCompleted;
    public final RecyclerView rvSearchHistory;
    public final TextView tvBtnListLogin;
    public final CoreIconTextView tvIconClean;

    /**
     * Assigns the ten views plus the root unchecked; the guarantee that none is null comes only
     * from bind.
     */
    public FragmentSearchListBinding(
            LinearLayout rootLayout,
            EditText etText,
            FrameLayout flAreaHistory,
            LinearLayout llAreaAutoComplete,
            LinearLayout llAreaLogin,
            LinearLayout llAreaNoResult,
            NetworkContentView networkContentView,
            RecyclerView rvAutoCompleted,
            RecyclerView rvSearchHistory,
            TextView tvBtnListLogin,
            CoreIconTextView tvIconClean) {
        this.rootLayout = rootLayout;
        this.etText = etText;
        this.flAreaHistory = flAreaHistory;
        this.llAreaAutoComplete = llAreaAutoComplete;
        this.llAreaLogin = llAreaLogin;
        this.llAreaNoResult = llAreaNoResult;
        this.networkContentView = networkContentView;
        this.rvAutoCompleted = rvAutoCompleted;
        this.rvSearchHistory = rvSearchHistory;
        this.tvBtnListLogin = tvBtnListLogin;
        this.tvIconClean = tvIconClean;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Equivalent to inflate(inflater, null, false), so the root has no parent layout parameters
     * and stays unattached.
     */
    public static FragmentSearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchListBinding inflate(LayoutInflater inflater, ViewGroup contentContainer, boolean attachToContentContainer) {
        // attachToRoot is false so the inflater returns the LinearLayout root itself rather than
        // the container; a supplied container only lends layout parameters.
        View content = inflater.inflate(R.layout.fragment_search_list, contentContainer, false);
        // Manual attachment; passing true with a null contentContainer throws a
        // NullPointerException at addView.
        if (attachToContentContainer) {
            contentContainer.addView(content);
        }
        return bind(content);
    }

    /**
     * Before each lookup the id to be checked goes into id, so the final exception names exactly
     * the view that was absent. The order runs from etText through the areas and lists to the two
     * icon views.
     */
    public static FragmentSearchListBinding bind(View target) {
        int id = R.id.etText;
        EditText etText = ViewBindings.findChildViewById(target, id);
        if (etText != null) {
            id = R.id.flAreaHistory;
            FrameLayout flAreaHistory = ViewBindings.findChildViewById(target, id);
            if (flAreaHistory != null) {
                id = R.id.llAreaAutoComplete;
                LinearLayout llAreaAutoComplete = ViewBindings.findChildViewById(target, id);
                if (llAreaAutoComplete != null) {
                    id = R.id.llAreaLogin;
                    LinearLayout llAreaLogin = ViewBindings.findChildViewById(target, id);
                    if (llAreaLogin != null) {
                        id = R.id.llAreaNoResult;
                        LinearLayout llAreaNoResult = ViewBindings.findChildViewById(target, id);
                        if (llAreaNoResult != null) {
                            // The lookup id here is networkContentViewSearchHistory, so the error
                            // message for a missing view uses that name, not networkContentView.
                            id = R.id.networkContentViewSearchHistory;
                            NetworkContentView networkContentView = ViewBindings.findChildViewById(target, id);
                            if (networkContentView != null) {
                                id = R.id.rvAutoCompleted;
                                RecyclerView rvAutoCompleted = ViewBindings.findChildViewById(target, id);
                                if (rvAutoCompleted != null) {
                                    id = R.id.rvSearchHistory;
                                    RecyclerView rvSearchHistory = ViewBindings.findChildViewById(target, id);
                                    if (rvSearchHistory != null) {
                                        id = R.id.tvBtnListLogin;
                                        TextView tvBtnListLogin = ViewBindings.findChildViewById(target, id);
                                        if (tvBtnListLogin != null) {
                                            id = R.id.tvIconClean;
                                            CoreIconTextView tvIconClean = ViewBindings.findChildViewById(target, id);
                                            if (tvIconClean != null) {
                                                // tvIconSearch is required: if it is missing, bind
                                                // throws even though every stored view was found,
                                                // and no field keeps the result.
                                                id = R.id.tvIconSearch;
                                                CoreIconTextView tvIconSearch = ViewBindings.findChildViewById(target, id);
                                                if (tvIconSearch != null) {
                                                    // The cast requires the layout's top view to be a
                                                    // LinearLayout; any other type throws
                                                    // ClassCastException.
                                                    return new FragmentSearchListBinding(
                                                            (LinearLayout) target,
                                                            etText,
                                                            flAreaHistory,
                                                            llAreaAutoComplete,
                                                            llAreaLogin,
                                                            llAreaNoResult,
                                                            networkContentView,
                                                            rvAutoCompleted,
                                                            rvSearchHistory,
                                                            tvBtnListLogin,
                                                            tvIconClean);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup leads here; getResourceName converts the id of the failed step into
        // the text of the message.
        throw new NullPointerException("Missing required view with ID: " + target.getResources().getResourceName(id));
    }
}
