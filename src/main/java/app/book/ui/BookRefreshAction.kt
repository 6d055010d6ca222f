/*
 * Ignores the tab and text it is given and calls setEditMode(true, true) on the book activity.
 */
package app.book.ui

import org.garratra.mvvm.view.book.BookActivity

internal class BookRefreshAction(val activity: BookActivity): (Int, String) -> Unit {

    override fun invoke(tab: Int, text: String) {
        activity.setEditMode(true, true)
    }
}
