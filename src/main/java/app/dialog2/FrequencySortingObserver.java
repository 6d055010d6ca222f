/*
 * Observes a Boolean and applies it to a TextFilterDialog's binding, with the behaviour fixed by
 * the constructor's index. Index 0 sets or clears the green background of tvBtnSortingAlphabetZA.
 * Any other index passes the flag to ViewUtils.setVisible for both book-frequency sorting labels,
 * high-low and low-high, so the pair always receives the same value.
 */
package app.dialog2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.base.CoreDialog;
import app.core3.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import org.garratra.dict.databinding.DialogTextFilterBinding;

public final class FrequencySortingObserver implements Observer {

    /**
     * Only 0 and not-0 are distinguished.
     */
    public final int index;
    public final TextFilterDialog fragment;

    @Override
    public final void onChanged(Object t) {
        switch (index) {
            case 0: {
                TextFilterDialog dialog = fragment;
                Boolean selected = (Boolean) t;
                int defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                View label = ((DialogTextFilterBinding) dialog.getViewBinding()).tvBtnSortingAlphabetZA;
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                // The green button drawable when true; null when false, which removes the
                // background.
                label.setBackground(selected ? dialog.getGreenButtonDrawable() : null);
                break;
            }
            default: {
                // The dialog is held as CoreDialog in this branch, which still supplies
                // getViewBinding; the binding is cast to DialogTextFilterBinding either way.
                CoreDialog dialog = fragment;
                Boolean selected = (Boolean) t;
                int defaultFlag = TextFilterDialog.DEFAULT_FLAG2;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                TextView highLowLabel = ((DialogTextFilterBinding) dialog.getViewBinding()).tvBtnSortingBookFrequencyHighLow;
                Intrinsics.checkNotNullExpressionValue(highLowLabel, "viewBinding.tvBtnSortingBookFrequencyHighLow");
                Intrinsics.checkNotNullExpressionValue(selected, "it");
                // No background is set here. The flag is only forwarded, first to the high-low
                // label and then to the low-high one.
                ViewUtils.setVisible(highLowLabel, selected);
                TextView lowHighLabel = ((DialogTextFilterBinding) dialog.getViewBinding()).tvBtnSortingBookFrequencyLowHigh;
                Intrinsics.checkNotNullExpressionValue(lowHighLabel, "viewBinding.tvBtnSortingBookFrequencyLowHigh");
                ViewUtils.setVisible(lowHighLabel, selected);
                break;
            }
        }

    }

    public FrequencySortingObserver(TextFilterDialog dialog, int index) {
        this.index = index;
        this.fragment = dialog;
    }
}
