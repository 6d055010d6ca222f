package app.events

import com.google.android.material.appbar.AppBarLayout
import org.garratra.mvvm.view.review.ReviewResultView

/**
 * The review result's app bar listener: as the header collapses, its background image stays put
 * behind it (moved by the offset) and fades with the fraction still expanded, as on the book
 * screen. A bar with no scroll range leaves the image as it is.
 */
class AppBarOffsetListener(private val view: ReviewResultView) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        if (range == 0) return
        view.viewBinding.ivBackground.translationY = -verticalOffset.toFloat()
        view.viewBinding.ivBackground.alpha = (range + verticalOffset).toFloat() / range
    }
}
