package listeners

import app.core3.ViewUtils
import org.garratra.mvvm.view.review.ReviewResultView

/**
 * Shows the result view's next-challenge label once its button has slid into place.
 */
class NextChallengeRunnable(private val view: ReviewResultView) : Runnable {

    override fun run() {
        ViewUtils.setVisible(view.viewBinding.tvNextChallenge, true)
    }
}
