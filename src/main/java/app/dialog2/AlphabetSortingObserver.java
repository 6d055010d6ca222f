/*
 * Updates the background of one label in a TextFilterDialog whenever it receives a Boolean. The
 * constructor's index fixes the label: 0 is difficultyAllLabel, 1 is
 * tvBtnSortingBookFrequencyLowHigh, and any other value is difficultyC1Label. true applies the
 * dialog's green button drawable and false clears the background.
 */
package app.dialog2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import org.garratra.dict.databinding.DialogTextFilterBinding;

public final class AlphabetSortingObserver implements Observer {

    /**
     * Read on every change; since it never changes, each instance keeps targeting one label.
     */
    public final int index;
    public final TextFilterDialog fragment;

    @Override
    public final void onChanged(Object t) {
        TextFilterDialog dialog;
        int defaultFlag;
        Boolean selected;
        Drawable background;
        View label;
        switch (index) {
            case 0:
                dialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                // A null or non-Boolean value throws before the background is changed.
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).difficultyAllLabel;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
                break;
            case 1:
                dialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).tvBtnSortingBookFrequencyLowHigh;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
                break;
            // Reached for index 2 and for every other value outside 0 and 1, including negatives.
            default:
                dialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).difficultyC1Label;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
        }

    }

    /**
     * index is not range-checked; an out-of-range value simply selects the default label.
     */
    public AlphabetSortingObserver(TextFilterDialog dialog, int index) {
        this.index = index;
        this.fragment = dialog;
    }
}
