/*
 * Inflates or binds R.layout.fragment_book_overview, a LinearLayout root holding titles, "more"
 * buttons and several book block views. bind runs as a validation pass: it requires every listed
 * child to be present and fails on the first absent ID. The binding it returns exposes only the
 * root. Callers then reach the children themselves through getRoot().
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import org.garratra.dict.R;
import org.garratra.mvvm.view.block.book.FilteredBooksBlockView;
import org.garratra.mvvm.view.block.book.MyBookBlockView;

import androidx.viewbinding.ViewBinding;

public final class FragmentBookOverviewBinding implements ViewBinding {
    /**
     * This is the only view the binding holds. None of the twelve children checked in bind are
     * kept, so code needing them must look them up from getRoot().
     */
    public final LinearLayout rootView;

    public FragmentBookOverviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentBookOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBookOverviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters because attachToRoot is false. Attaching is
        // done by the addView below, and only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_book_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBookOverviewBinding bind(View rootView) {
        int id;
        // Each step records its ID before looking it up. After a break, id names the first child
        // that was missing, and the exception after the block reports it.
        missingId: {
            id = R.id.clExamTitle;
            ConstraintLayout clExamTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clExamTitle == null) {
                break missingId;
            }

            id = R.id.clMyBookTitle;
            ConstraintLayout clMyBookTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clMyBookTitle == null) {
                break missingId;
            }

            id = R.id.clSavedTitle;
            ConstraintLayout clSavedTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSavedTitle == null) {
                break missingId;
            }

            id = R.id.clScenarioTitle;
            ConstraintLayout clScenarioTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clScenarioTitle == null) {
                break missingId;
            }

            // The exam, saved and scenario blocks all have the type FilteredBooksBlockView and
            // differ only by ID. All three must be present.
            id = R.id.examBooksBlockView;
            FilteredBooksBlockView examBooksBlockView =
                    (FilteredBooksBlockView) ViewBindings.findChildViewById(rootView, id);
            if (examBooksBlockView == null) {
                break missingId;
            }

            id = R.id.llBtnExamMore;
            LinearLayout llBtnExamMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBtnExamMore == null) {
                break missingId;
            }

            id = R.id.llBtnScenarioMore;
            LinearLayout llBtnScenarioMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBtnScenarioMore == null) {
                break missingId;
            }

            id = R.id.llBtnStarMore;
            LinearLayout llBtnStarMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBtnStarMore == null) {
                break missingId;
            }

            id = R.id.myBookBlockView;
            MyBookBlockView myBookBlockView = (MyBookBlockView) ViewBindings.findChildViewById(rootView, id);
            if (myBookBlockView == null) {
                break missingId;
            }

            // The scroll container is checked like the others. Removing it from the layout makes
            // every bind fail with its name in the message.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.savedBooksBlockView;
            FilteredBooksBlockView savedBooksBlockView =
                    (FilteredBooksBlockView) ViewBindings.findChildViewById(rootView, id);
            if (savedBooksBlockView == null) {
                break missingId;
            }

            id = R.id.scenarioBooksBlockView;
            FilteredBooksBlockView scenarioBooksBlockView =
                    (FilteredBooksBlockView) ViewBindings.findChildViewById(rootView, id);
            if (scenarioBooksBlockView == null) {
                break missingId;
            }

            // Construction needs only the root, cast to LinearLayout. A different root type throws
            // ClassCastException here.
            return new FragmentBookOverviewBinding((LinearLayout) rootView);
        }
        // The message carries the package-qualified name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
