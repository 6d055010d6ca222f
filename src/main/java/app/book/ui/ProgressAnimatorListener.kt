/*
 * Animates progress on one of two screens, chosen by kind. Kind 0 casts the owner to BookActivity
 * and maps the Float fraction to a percentage label and a 0 to 1000 arc. Any other kind casts it
 * to ReviewActivity and sets the explanation bar's width to that fraction of the button's width.
 * The casts throw when the owner does not match the kind.
 */
package app.book.ui

import android.animation.ValueAnimator
import app.base.CoreActivity
import org.garratra.dict.databinding.ActivityBookBinding
import org.garratra.dict.databinding.ActivityReviewBinding
import org.garratra.mvvm.view.book.BookActivity
import org.garratra.mvvm.view.review.ReviewActivity

class ProgressAnimatorListener(val owner: CoreActivity<*>, val kind: Int): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val activity = owner as BookActivity
                val value = animation.animatedValue as Float
                with(activity.viewBinding) {
                    // A value of 0.42 shows 42 and sets the arc to 420.
                    tvCompletePercentage.setText((value * 100).toInt().toString())
                    tvCompletePercentage.requestLayout()
                    arcProgress.setProgress((1000 * value).toInt())
                }
            }
            else -> {
                val activity = owner as ReviewActivity
                val value = animation.animatedValue as Float
                with(activity.viewBinding) {
                    llExplanationBar.getLayoutParams().width = (tvBtnExplanation.getWidth() * value).toInt()
                    llExplanationBar.requestLayout()
                }
            }
        }
    }
}
