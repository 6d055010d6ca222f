/*
 * Sets or clears the green background of a single TextFilterDialog view for each Boolean received.
 * Index 0 chooses sortingFrequencyLowHighLabel, and every other index chooses tvBtnDifficultyB1.
 */
package app.dialog2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import org.garratra.dict.databinding.DialogTextFilterBinding;

public final class SortingBackgroundObserver implements Observer {

    /**
     * Set once by the constructor, so an instance never switches views.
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
                // A null value gets past the cast but fails the non-null check before the
                // background is set.
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).sortingFrequencyLowHighLabel;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                // true gives the dialog's green drawable; false gives null, clearing whatever
                // background the view had.
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
                break;
            // Taken for any index other than 0, for instance 3.
            default:
                dialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).tvBtnDifficultyB1;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
        }

    }

    public SortingBackgroundObserver(TextFilterDialog dialog, int index) {
        this.index = index;
        this.fragment = dialog;
    }
}
