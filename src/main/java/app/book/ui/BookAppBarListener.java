/*
 * Keeps the book screen's collapsing header in step with the app bar's scroll. Each offset change
 * becomes an expanded fraction that fades the header and background out, fades the title in, pins
 * the moved views and raises the bar's elevation.
 */
package app.book.ui;

import com.google.android.material.appbar.AppBarLayout;

import app.base.CoreActivity;
import kotlin.jvm.internal.Intrinsics;
import app.core3.LocaleUtils;

import org.garratra.dict.databinding.ActivityBookBinding;
import org.garratra.mvvm.view.book.BookActivity;

public final class BookAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final BookActivity activity;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        CoreActivity baseActivity = this.activity;
        BookActivity.Companion companion = BookActivity.Companion;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // Fraction of the app bar still expanded: 1 when fully open, 0 when collapsed
        float totalScrollRange = ((float) appBarLayout.getTotalScrollRange() + (float) i) / ((float) appBarLayout.getTotalScrollRange());
        // Collapsed fraction. The offset runs from 0 down to minus the scroll range, so a range of
        // 200 with an offset of -50 gives 150 / 200 = 0.75 expanded and 0.25 here.
        float f = 1.0f - totalScrollRange;
        // Elevation grows from 0 when open to 4dp when collapsed; at 0.25 collapsed it is 1dp.
        float dpToPxF = f * LocaleUtils.dpToPxF(baseActivity.getCoreApp(), 4.0f);
        ((ActivityBookBinding) baseActivity.getViewBinding()).clHeader.setAlpha(totalScrollRange);
        ((ActivityBookBinding) baseActivity.getViewBinding()).clHeader.setTranslationX(0.0f);
        ((ActivityBookBinding) baseActivity.getViewBinding()).clHeader.setTranslationY((float) (-i));
        ((ActivityBookBinding) baseActivity.getViewBinding()).tvActionBarTitle.setAlpha(f);
        ((ActivityBookBinding) baseActivity.getViewBinding()).tvActionBarTitle.setTranslationY(LocaleUtils.dpToPxF(baseActivity.getCoreApp(), 16.0f) * totalScrollRange);
        ((ActivityBookBinding) baseActivity.getViewBinding()).ivBackground.setTranslationY((float) (-i));
        ((ActivityBookBinding) baseActivity.getViewBinding()).clActionBar.setTranslationY((float) (-i));
        ((ActivityBookBinding) baseActivity.getViewBinding()).appBar.setElevation(dpToPxF);
        ((ActivityBookBinding) baseActivity.getViewBinding()).ivBackground.setAlpha(totalScrollRange);
    }

    public BookAppBarListener(BookActivity activity) {
        this.activity = activity;
    }
}
