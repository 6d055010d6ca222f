package app.dialog2;

import androidx.lifecycle.Observer;

import app.core3.ViewUtils;
import org.garratra.dict.databinding.DialogTextFilterBinding;

/**
 * Index 0 sets the A–Z button background, and index 1 shows or hides both frequency sort buttons
 * together. Any other index sets the medium book-frequency button background.
 */
public final class FilterLabelObserver implements Observer {

    public final int index;
    public final TextFilterDialog fragment;

    @Override
    public final void onChanged(Object t) {
        DialogTextFilterBinding binding = (DialogTextFilterBinding) fragment.getViewBinding();
        boolean selected = (Boolean) t;
        switch (index) {
            case 0:
                binding.tvBtnSortingAlphabetAZ.setBackground(selected ? fragment.getGreenButtonDrawable() : null);
                break;
            case 1:
                ViewUtils.setVisible(binding.sortingFrequencyHighLowLabel, selected);
                ViewUtils.setVisible(binding.sortingFrequencyLowHighLabel, selected);
                break;
            default:
                binding.tvBtnBookFrequencyMedium.setBackground(selected ? fragment.getGreenButtonDrawable() : null);
        }
    }

    public FilterLabelObserver(TextFilterDialog dialog, int index) {
        this.index = index;
        this.fragment = dialog;
    }
}
