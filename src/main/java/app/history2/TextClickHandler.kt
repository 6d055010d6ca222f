/*
 * Forwards a clicked text and its index to the adapter's onItemClick, if one is set.
 */
package app.history2

class TextClickHandler(private val adapter: SearchHistoryAdapter) : (String, Int) -> Unit {
    override fun invoke(text: String, index: Int) {
        (adapter.onItemClick)?.invoke(text, index)
    }
}
