/*
 * Sets or clears a green background on one TextFilterDialog label each time a Boolean arrives.
 * Index 0 targets sortingFrequencyHighLowLabel, and any other index targets difficultyA2Label.
 */
package app.dialog2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import org.garratra.dict.databinding.DialogTextFilterBinding;

public final class FilterBackgroundObserver implements Observer {

    /**
     * Fixed per instance. Only 0 is special, so 1, 2 or -1 all behave alike.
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
                // The unchecked cast accepts null, but the non-null check two steps later throws
                // before the background is changed.
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).sortingFrequencyHighLowLabel;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                // false yields null, which strips the label's background rather than leaving the
                // previous one.
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
                break;
            default:
                dialog = this.fragment;
                defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                selected = (Boolean) t;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                label = ((DialogTextFilterBinding) dialog.getViewBinding()).difficultyA2Label;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                background = selected ? dialog.getGreenButtonDrawable() : null;
                label.setBackground(background);
        }

    }

    public FilterBackgroundObserver(TextFilterDialog dialog, int index) {
        this.index = index;
        this.fragment = dialog;
    }
}
