/*
 * Applies a Boolean to the background of one TextFilterDialog view. With index 0 the view is
 * tvBtnSortingBookFrequencyHighLow; with any other index it is difficultyB2Label.
 */
package app.dialog2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import org.garratra.dict.databinding.DialogTextFilterBinding;

public final class SortingLabelObserver implements Observer {

    /**
     * Fixed at construction with no range check, so out-of-range values use the default branch.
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
                // The value is expected to be a Boolean. A different type throws
                // ClassCastException, and null fails the non-null check.
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).tvBtnSortingBookFrequencyHighLow;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                // The green button drawable for true; null for false, which removes the background
                // instead of restoring an earlier one.
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
                break;
            // Every index but 0, for example 1 or 42.
            default:
                dialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).difficultyB2Label;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
        }

    }

    public SortingLabelObserver(TextFilterDialog dialog, int index) {
        this.index = index;
        this.fragment = dialog;
    }
}
