/*
 * Forwards each animation frame to one of two fragments picked by kind, casting owner to that
 * fragment's type, so an owner that does not match its kind throws ClassCastException on the first
 * frame.
 */
package app.promo

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import app.core3.LocaleUtils
import app.textdetail.TextDetailRootFragment
import org.garratra.dict.R

// Shared animator listener: kind 0 updates the rating dialog title, any other kind tints the text detail spotlight.
class AnimatorUpdateDispatcher(val owner: Fragment, val kind: Int) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animator: ValueAnimator)
    {
        when (kind)
        {
            0 ->
            {
                val dialog = owner as PromoteRatingDialog
                // The animator must yield Int values; here the value only selects the plural form,
                // since no format arguments are passed.
                val value = animator.animatedValue as Int
                dialog.viewBinding.tvTitle.text = LocaleUtils.getLanguageResources().getQuantityString(R.plurals.dialog_promote_rating_title, value)
                dialog.viewBinding.tvTitle.requestLayout()
            }
            else ->
            {
                val fragment = owner as TextDetailRootFragment
                val value = animator.animatedValue as Int
                // The Int is applied as a packed ARGB color.
                fragment.binding.flSpotlight.setBackgroundColor(value)
            }
        }
    }

}
