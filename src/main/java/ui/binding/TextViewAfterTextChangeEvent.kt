/*
 * Value object for one afterTextChanged callback, pairing the TextView with its Editable. equals
 * and hashCode compare both fields, and a null editable hashes as 0.
 */
package ui.binding

import android.text.Editable
import android.widget.TextView

class TextViewAfterTextChangeEvent(
    val view: TextView,
    val editable: Editable?
) {
    override fun toString(): String {
        return "TextViewAfterTextChangeEvent(view=$view, editable=$editable)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextViewAfterTextChangeEvent) return false

        if (view != other.view) return false
        if (editable != other.editable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + (editable?.hashCode() ?: 0)
        return result
    }
}
