/*
 * Value object for one onTextChanged callback. start, before and count follow TextWatcher:
 * replacing 2 chars at index 3 with 5 gives start 3, before 2, count 5. equals and hashCode cover
 * all five fields.
 */
package ui.binding

import android.widget.TextView

class TextViewTextChangeEvent(
    val view: TextView,
    @JvmField val text: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int
) {
    override fun toString(): String {
        return "TextViewTextChangeEvent(view=$view, text=$text, start=$start, before=$before, count=$count)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextViewTextChangeEvent) return false

        if (view != other.view) return false
        if (text != other.text) return false
        if (start != other.start) return false
        if (before != other.before) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier, in the same order that equals checks
        // them.
        var result = view.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + start
        result = 31 * result + before
        result = 31 * result + count
        return result
    }
}
