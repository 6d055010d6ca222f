/*
 * Gives typed access to the controls of R.layout.dialog_text_filter, with a LinearLayout root. The
 * layout's views fall into groups: book-frequency, difficulty and sorting options, three icon
 * views and a positive button. Both inflate overloads end in bind. bind looks up every required ID
 * in a fixed order and stops at the first miss. Otherwise it passes the found views, in positional
 * order, to the constructor, which stores them under field names that often differ from the
 * parameter names.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTextFilterBinding implements ViewBinding {
    public final AppCompatButton btnPositive;
    /**
     * Field names here mix two patterns: some match the ID, such as tvBtnBookFrequencyAll, and
     * others match the bind local, such as bookFrequencyHighLabel. The constructor assignments are
     * the reliable map from each field to its view.
     */
    public final TextView tvBtnBookFrequencyAll;
    public final TextView bookFrequencyHighLabel;
    public final TextView tvBtnBookFrequencyLow;
    public final TextView tvBtnBookFrequencyMedium;
    public final TextView tvBtnDifficultyA1;
    public final TextView difficultyA2Label;
    public final TextView difficultyAllLabel;
    public final TextView tvBtnDifficultyB1;
    public final TextView difficultyB2Label;
    public final TextView difficultyC1Label;
    public final TextView difficultyC2Label;
    public final TextView tvBtnSortingAlphabetAZ;
    public final TextView tvBtnSortingAlphabetZA;
    public final TextView tvBtnSortingBookFrequencyHighLow;
    public final TextView tvBtnSortingBookFrequencyLowHigh;
    public final TextView sortingFrequencyHighLowLabel;
    public final TextView sortingFrequencyLowHighLabel;
    public final TextView tvBtnSortingUpdatedAtNewOld;
    public final TextView tvBtnSortingUpdatedAtOldNew;
    public final CoreIconTextView tvIconClose;
    public final CoreIconTextView tvIconDifficulty;
    public final CoreIconTextView tvIconReset;
    public final LinearLayout rootView;

    /**
     * All arguments are positional, and the nineteen label parameters are all TextView. Swapping
     * two of them still compiles and silently binds the wrong view, so the call at the end of bind
     * must follow this exact order.
     */
    public DialogTextFilterBinding(LinearLayout rootView, AppCompatButton btnPositive,
            TextView bookFrequencyAllLabel, TextView bookFrequencyHighLabel,
            TextView bookFrequencyLowLabel, TextView bookFrequencyMediumLabel,
            TextView difficultyA1Label, TextView difficultyA2Label,
            TextView difficultyAllLabel, TextView difficultyB1Label,
            TextView difficultyB2Label, TextView difficultyC1Label,
            TextView difficultyC2Label, TextView sortingAlphabetAzLabel,
            TextView sortingAlphabetZaLabel, TextView sortingBookFrequencyHighLowLabel,
            TextView sortingBookFrequencyLowHighLabel, TextView sortingFrequencyHighLowLabel,
            TextView sortingFrequencyLowHighLabel, TextView sortingUpdatedAtNewOldLabel,
            TextView sortingUpdatedAtOldNewLabel, CoreIconTextView closeIcon,
            CoreIconTextView difficultyIcon, CoreIconTextView resetIcon) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        // Example of the renaming: the view found under R.id.tvBtnBookFrequencyAll arrives as
        // bookFrequencyAllLabel and is stored as tvBtnBookFrequencyAll. The next parameter,
        // bookFrequencyHighLabel, keeps its own name as the field name.
        this.tvBtnBookFrequencyAll = bookFrequencyAllLabel;
        this.bookFrequencyHighLabel = bookFrequencyHighLabel;
        this.tvBtnBookFrequencyLow = bookFrequencyLowLabel;
        this.tvBtnBookFrequencyMedium = bookFrequencyMediumLabel;
        this.tvBtnDifficultyA1 = difficultyA1Label;
        this.difficultyA2Label = difficultyA2Label;
        this.difficultyAllLabel = difficultyAllLabel;
        this.tvBtnDifficultyB1 = difficultyB1Label;
        this.difficultyB2Label = difficultyB2Label;
        this.difficultyC1Label = difficultyC1Label;
        this.difficultyC2Label = difficultyC2Label;
        this.tvBtnSortingAlphabetAZ = sortingAlphabetAzLabel;
        this.tvBtnSortingAlphabetZA = sortingAlphabetZaLabel;
        // The two book-frequency sorting fields and the two plain frequency sorting fields below
        // hold four different views. Their IDs are tvBtnSortingBookFrequencyHighLow and LowHigh,
        // and tvBtnSortingFrequencyHighLow and LowHigh.
        this.tvBtnSortingBookFrequencyHighLow = sortingBookFrequencyHighLowLabel;
        this.tvBtnSortingBookFrequencyLowHigh = sortingBookFrequencyLowHighLabel;
        this.sortingFrequencyHighLowLabel = sortingFrequencyHighLowLabel;
        this.sortingFrequencyLowHighLabel = sortingFrequencyLowHighLabel;
        this.tvBtnSortingUpdatedAtNewOld = sortingUpdatedAtNewOldLabel;
        this.tvBtnSortingUpdatedAtOldNew = sortingUpdatedAtOldNewLabel;
        // The three icon parameters are stored under the ID-style names tvIconClose,
        // tvIconDifficulty and tvIconReset, not under their parameter names.
        this.tvIconClose = closeIcon;
        this.tvIconDifficulty = difficultyIcon;
        this.tvIconReset = resetIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogTextFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTextFilterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the root gets layout parameters suited
        // to that parent without being attached. Attaching is done only by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.dialog_text_filter, parent, false);
        if (attachToParent) {
            // This branch calls parent.addView, so a caller asking to attach must supply a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTextFilterBinding bind(View rootView) {
        int id;
        // Every step sets id just before its lookup. A break therefore leaves id holding the first
        // missing ID, and the code after the block uses it for the error message. A step that
        // forgets to set id would report the previous ID instead.
        missingId: {
            id = R.id.btnPositive;
            AppCompatButton btnPositive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            // clHeader is a presence check only: bind fails without it, but the binding keeps no
            // reference to it.
            id = R.id.clHeader;
            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            // The three area layouts, like clHeader, must exist but are not stored. Callers that
            // need them have to find them from getRoot().
            id = R.id.llAreaBookFrequency;
            LinearLayout llAreaBookFrequency = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAreaBookFrequency == null) {
                break missingId;
            }

            id = R.id.llAreaDifficulty;
            LinearLayout llAreaDifficulty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAreaDifficulty == null) {
                break missingId;
            }

            id = R.id.llAreaSorting;
            LinearLayout llAreaSorting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAreaSorting == null) {
                break missingId;
            }

            // From here on, each found view is held in a local named after the constructor
            // parameter that receives it. For example, R.id.tvBtnBookFrequencyAll goes to
            // bookFrequencyAllLabel.
            id = R.id.tvBtnBookFrequencyAll;
            TextView bookFrequencyAllLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bookFrequencyAllLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnBookFrequencyHigh;
            TextView bookFrequencyHighLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bookFrequencyHighLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnBookFrequencyLow;
            TextView bookFrequencyLowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bookFrequencyLowLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnBookFrequencyMedium;
            TextView bookFrequencyMediumLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bookFrequencyMediumLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnDifficultyA1;
            TextView difficultyA1Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (difficultyA1Label == null) {
                break missingId;
            }

            id = R.id.tvBtnDifficultyA2;
            TextView difficultyA2Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (difficultyA2Label == null) {
                break missingId;
            }

            id = R.id.tvBtnDifficultyAll;
            TextView difficultyAllLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (difficultyAllLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnDifficultyB1;
            TextView difficultyB1Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (difficultyB1Label == null) {
                break missingId;
            }

            id = R.id.tvBtnDifficultyB2;
            TextView difficultyB2Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (difficultyB2Label == null) {
                break missingId;
            }

            id = R.id.tvBtnDifficultyC1;
            TextView difficultyC1Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (difficultyC1Label == null) {
                break missingId;
            }

            id = R.id.tvBtnDifficultyC2;
            TextView difficultyC2Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (difficultyC2Label == null) {
                break missingId;
            }

            id = R.id.tvBtnSortingAlphabetAZ;
            TextView sortingAlphabetAzLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortingAlphabetAzLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnSortingAlphabetZA;
            TextView sortingAlphabetZaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortingAlphabetZaLabel == null) {
                break missingId;
            }

            // The book-frequency sorting pair looked up here and the plain frequency sorting pair
            // at the next two steps are distinct IDs. All four must be present.
            id = R.id.tvBtnSortingBookFrequencyHighLow;
            TextView sortingBookFrequencyHighLowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortingBookFrequencyHighLowLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnSortingBookFrequencyLowHigh;
            TextView sortingBookFrequencyLowHighLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortingBookFrequencyLowHighLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnSortingFrequencyHighLow;
            TextView sortingFrequencyHighLowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortingFrequencyHighLowLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnSortingFrequencyLowHigh;
            TextView sortingFrequencyLowHighLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortingFrequencyLowHighLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnSortingUpdatedAtNewOld;
            TextView sortingUpdatedAtNewOldLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortingUpdatedAtNewOldLabel == null) {
                break missingId;
            }

            id = R.id.tvBtnSortingUpdatedAtOldNew;
            TextView sortingUpdatedAtOldNewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortingUpdatedAtOldNewLabel == null) {
                break missingId;
            }

            // The three icons are cast to CoreIconTextView. A view of another class under these
            // IDs throws ClassCastException instead of being reported as missing.
            id = R.id.tvIconClose;
            CoreIconTextView closeIcon = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.tvIconDifficulty;
            CoreIconTextView difficultyIcon = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
            if (difficultyIcon == null) {
                break missingId;
            }

            id = R.id.tvIconReset;
            CoreIconTextView resetIcon = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
            if (resetIcon == null) {
                break missingId;
            }

            // tvTitle is required but not kept. It is checked last, so a layout missing both
            // tvTitle and an earlier view reports the earlier one.
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. The root
            // cast needs a LinearLayout root.
            return new DialogTextFilterBinding((LinearLayout) rootView, btnPositive, bookFrequencyAllLabel,
                    bookFrequencyHighLabel, bookFrequencyLowLabel, bookFrequencyMediumLabel, difficultyA1Label,
                    difficultyA2Label, difficultyAllLabel, difficultyB1Label, difficultyB2Label, difficultyC1Label,
                    difficultyC2Label, sortingAlphabetAzLabel, sortingAlphabetZaLabel,
                    sortingBookFrequencyHighLowLabel, sortingBookFrequencyLowHighLabel, sortingFrequencyHighLowLabel,
                    sortingFrequencyLowHighLabel, sortingUpdatedAtNewOldLabel, sortingUpdatedAtOldNewLabel,
                    closeIcon, difficultyIcon, resetIcon);
        }
        // getResourceName gives the package-qualified resource name of the ID that was not found.
        // A NullPointerException carrying that name is thrown, so a caller sees which required
        // view the layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
