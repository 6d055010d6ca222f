/*
 * Reacts to a Boolean value by updating one part of a TextFilterDialog's view binding, chosen by
 * the index given at construction. Index 0 sets or clears the green background of
 * tvBtnBookFrequencyLow. Index 1 passes the flag to ViewUtils.setVisible for both the A-Z and Z-A
 * sorting labels. Every other index sets or clears the background of difficultyC2Label.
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

public final class AlphabetLabelObserver implements Observer {

    /**
     * Picks the branch in onChanged; being final, one instance always updates the same view.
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
                // The value must be a Boolean. A null value fails the non-null check below, and
                // any other type throws ClassCastException.
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).tvBtnBookFrequencyLow;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                // true gives the dialog's green button drawable; false passes null, which removes
                // the label's background.
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
                break;
            case 1:
                baseDialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(baseDialog, "this$0");
                sortingLabel = ((DialogTextFilterBinding) baseDialog.getViewBinding()).tvBtnSortingAlphabetAZ;
                Intrinsics.checkNotNullExpressionValue(sortingLabel, "viewBinding.tvBtnSortingAlphabetAZ");
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                // Both sorting labels receive the same flag, so they cannot disagree. This branch
                // changes no background.
                ViewUtils.setVisible(sortingLabel, selected);
                sortingLabel = ((DialogTextFilterBinding) baseDialog.getViewBinding()).tvBtnSortingAlphabetZA;
                Intrinsics.checkNotNullExpressionValue(sortingLabel, "viewBinding.tvBtnSortingAlphabetZA");
                ViewUtils.setVisible(sortingLabel, selected);
                break;
            // Any index other than 0 or 1, for example 7, lands here.
            default:
                dialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).difficultyC2Label;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
        }

    }

    public AlphabetLabelObserver(TextFilterDialog dialog, int index) {
        this.index = index;
        this.fragment = dialog;
    }
}
