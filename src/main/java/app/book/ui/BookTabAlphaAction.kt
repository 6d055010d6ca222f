/*
 * Highlights one of the book activity's four tabs: it calls setEditMode(false, true), dims all
 * four tab roots to alpha 0.2, then raises the one matching the index back to 1.0.
 */
package app.book.ui

import org.garratra.mvvm.view.book.BookActivity

internal class BookTabAlphaAction(val activity: BookActivity): (Int) -> Unit {

    override fun invoke(index: Int) {
        activity.setEditMode(false, true)
        activity.allTabViewBinding.root.alpha = 0.2f
        activity.toBeReviewedTabViewBinding.root.alpha = 0.2f
        activity.inProgressTabViewBinding.root.alpha = 0.2f
        activity.acquiredTabViewBinding.root.alpha = 0.2f
        // An index outside 0 to 3 leaves every tab dimmed.
        when (index) {
            0 -> {
                activity.allTabViewBinding.root.alpha = 1.0f
            }
            1 -> {
                activity.toBeReviewedTabViewBinding.root.alpha = 1.0f
            }
            2 -> {
                activity.inProgressTabViewBinding.root.alpha = 1.0f
            }
            3 -> {
                activity.acquiredTabViewBinding.root.alpha = 1.0f
            }
        }
    }
}
