package app.dialog2;

import android.view.View;

import androidx.lifecycle.Observer;

import org.garratra.dict.databinding.DialogTextFilterBinding;

/**
 * Toggles the green background of one label. Index 0 targets the new-to-old updated-at button,
 * index 1 the A1 button, and any other index the "all" book-frequency button.
 */
public final class FilterSelectionObserver implements Observer {

    public final int index;
    public final TextFilterDialog fragment;

    @Override
    public final void onChanged(Object t) {
        DialogTextFilterBinding binding = (DialogTextFilterBinding) fragment.getViewBinding();
        View label;
        switch (index) {
            case 0:
                label = binding.tvBtnSortingUpdatedAtNewOld;
                break;
            case 1:
                label = binding.tvBtnDifficultyA1;
                break;
            default:
                label = binding.tvBtnBookFrequencyAll;
        }
        label.setBackground((Boolean) t ? fragment.getGreenButtonDrawable() : null);
    }

    public FilterSelectionObserver(TextFilterDialog dialog, int index) {
        this.index = index;
        this.fragment = dialog;
    }
}
