/*
 * An underline span whose drawing turns underlining off on the paint.
 */
package app.core3

import android.text.TextPaint
import android.text.style.UnderlineSpan

class ClickableUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = false
    }
}
