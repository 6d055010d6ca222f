package app.util

import app.search.SearchListFragment
import keyboard.KeyboardUtils

/**
 * Work posted to run once a view is laid out; [kind] picks it. 7: the search list's query box
 * takes the focus and the keyboard.
 */
class DelayedRunnable<T>(private val target: T, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 7) {
            val editText = (target as SearchListFragment).viewBinding.etText
            editText.requestFocus()
            KeyboardUtils.showKeyboard(editText, true)
        }
    }
}
