package listeners

import android.animation.ValueAnimator
import org.garratra.mvvm.view.review.ReviewResultView

/**
 * Counts the result up: at animated fraction f the percentage shows percent * f and the arc,
 * in thousandths like the book's, shows ratio * f.
 */
class ReviewResultUpdateListener(
    private val percent: Int,
    private val view: ReviewResultView,
    private val ratio: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        view.viewBinding.correctPercentage.text = (percent * fraction).toInt().toString()
        view.viewBinding.arcProgress.progress = (ratio * fraction * 1000).toInt()
    }
}
