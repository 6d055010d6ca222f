package listeners

import android.animation.Animator
import kotlin.jvm.internal.Ref
import org.garratra.mvvm.view.review.ReviewActivity

/**
 * The review countdown's listener: a run that ends without being cancelled moves the quiz on to
 * the next question. [cancelled] is shared with the animator's owner; [started] and [ended] mark
 * the run's state.
 */
class AnimationStateListener(
    private val cancelled: Ref.BooleanRef,
    private val activity: ReviewActivity,
    private val started: Ref.BooleanRef,
    private val ended: Ref.BooleanRef
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        cancelled.element = false
        started.element = true
        ended.element = false
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled.element = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // Read before [ended] is set: ReviewActivity hands in one ref for all three flags.
        val wasCancelled = cancelled.element
        ended.element = true
        if (!wasCancelled) {
            activity.showQuestion(1)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
