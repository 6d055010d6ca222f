/*
 * Turns each Boolean it receives into a change on a TextFilterDialog's binding, choosing the
 * change by the index passed to the constructor. Index 0 sets or clears the green background of
 * tvBtnSortingUpdatedAtOldNew. Index 1 forwards the flag to ViewUtils.setVisible for the new-old
 * and old-new updated-at labels. Any other index sets or clears the background of
 * bookFrequencyHighLabel. Indexes 0 and 1 both touch tvBtnSortingUpdatedAtOldNew, one through its
 * background and the other through setVisible.
 */
package app.dialog2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.base.CoreDialog;
import app.core3.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import org.garratra.dict.databinding.DialogTextFilterBinding;

public final class UpdatedAtSortingObserver implements Observer {

    /**
     * Decides the branch on every change and never changes after construction.
     */
    public final int index;
    public final TextFilterDialog fragment;

    @Override
    public final void onChanged(Object t) {
        TextFilterDialog dialog;
        int defaultFlag;
        Boolean selected;
        CoreDialog baseDialog;
        Drawable background;
        View label;
        TextView sortingLabel;
        switch (index) {
            case 0:
                dialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).tvBtnSortingUpdatedAtOldNew;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                // null on false clears the background rather than keeping the old one.
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
                break;
            case 1:
                // Held as CoreDialog here; getViewBinding is still cast to DialogTextFilterBinding
                // to reach the two labels.
                baseDialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(baseDialog, "this$0");
                sortingLabel = ((DialogTextFilterBinding) baseDialog.getViewBinding()).tvBtnSortingUpdatedAtNewOld;
                Intrinsics.checkNotNullExpressionValue(sortingLabel, "viewBinding.tvBtnSortingUpdatedAtNewOld");
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                // Both labels receive the same flag, new-old first and then old-new, with no
                // background change.
                ViewUtils.setVisible(sortingLabel, selected);
                sortingLabel = ((DialogTextFilterBinding) baseDialog.getViewBinding()).tvBtnSortingUpdatedAtOldNew;
                Intrinsics.checkNotNullExpressionValue(sortingLabel, "viewBinding.tvBtnSortingUpdatedAtOldNew");
                ViewUtils.setVisible(sortingLabel, selected);
                break;
            // Reached for any index other than 0 or 1.
            default:
                dialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).bookFrequencyHighLabel;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
        }

    }

    public UpdatedAtSortingObserver(TextFilterDialog dialog, int index) {
        this.index = index;
        this.fragment = dialog;
    }
}
