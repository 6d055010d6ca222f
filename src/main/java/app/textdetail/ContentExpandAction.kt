/*
 * Collapses the expandable text to 140dp when its measured height is larger, showing the expand
 * icon; otherwise it hides the icon.
 */
package app.textdetail

import app.core3.dpToPx
import app.core3.ViewUtils

class ContentExpandAction(private val fragment: TextDetailRootFragment) : () -> Unit {
    override fun invoke() {
        val expectedHeight = dpToPx(fragment.requireContext(), 140)
        val currentHeight: Int = fragment.binding.tvExtend.getHeight()

        // The expansion is the target height over the actual one, e.g. a 420px target over 840px
        // gives 0.5.
        val expansion = expectedHeight.toFloat() / currentHeight
        if (currentHeight > expectedHeight) {
            ViewUtils.setVisible(fragment.binding.tvIconExpand, true)
            fragment.binding.expandableLayout.expansion = expansion
        } else {
            ViewUtils.setVisible(fragment.binding.tvIconExpand, false)
        }
    }
}
