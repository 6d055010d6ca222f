/*
 * Text view that turns a tap or long press into the word under the finger. Its touch listener
 * stores the character offset of each down, move and up event in touchOffset. The click and
 * long-click handlers installed by the setters then read selectedWord, which grows that offset
 * outward over word characters, and pass any non-empty word to the matching listener.
 * setOnOnlyClickListener only stores its callback, so it runs only once setOnClickSearchListener
 * has installed a click handler.
 */
package com.midalia.core.view.textview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class CoreTextSearchTextView : AppCompatTextView {
    var clickSearchListener: ((String) -> Unit)? = null
    var longClickSearchListener: ((String) -> Unit)? = null
    var onlyClickListener: (() -> Unit)? = null
    var touchOffset: Int = 0
    var touchX: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still runs after the offset is recorded.
        setOnTouchListener { _, event -> handleTouch(event); false }
    }
    constructor(context: Context) : super(context, null) {
        setOnTouchListener { _, event -> handleTouch(event); false }
    }

    fun handleTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) {
            touchX = event.x
            val y = event.y
            touchOffset = getOffsetForPosition(touchX, y)
        }
    }

    fun handleLongClick() {
        val s = this.selectedWord
        if (!s.isNullOrEmpty()) {
            longClickSearchListener?.invoke(s)
        }
    }

    fun handleClick() {
        val s: String? = this.selectedWord
        // Runs on every click, before the search listener and even when no word was found.
        onlyClickListener?.invoke()
        if (!s.isNullOrEmpty()) {
            clickSearchListener?.invoke(s)
        }
    }

    // Word around the last touched character, or null when there is none
    private val selectedWord: String?
        get() {
            // Reads the text at call time, so touchOffset may refer to text that has changed since
            // the touch.
            val s = this.text.toString()
            if (s == "") {
                return null
            }
            // An offset at or past the end, such as a touch right of the last character, yields
            // null.
            if (touchOffset < s.length && s[touchOffset].isLetter()) {
                var start = 0
                var index = touchOffset
                // Walks back until a non-word character, checking s[0] too; start stays 0 when it
                // reaches the beginning. Example: "hi there" touched at 4 stops on the space at
                // 2, giving start 3.
                while (true) {
                    val previous = index
                    index += -1
                    if (previous == 0) {
                        break
                    }
                    if (index < 0) {
                        break
                    }
                    val c = s[index]
                    if (!isWordChar(c)) {
                        start = index + 1
                        break
                    }
                }
                // end becomes the first non-word character at or after touchOffset, or the text
                // length. For "hi there" touched at 4 the scan reaches the end, so end is 8 and
                // the word is "there".
                var end = s.length
                var next = touchOffset
                val length = s.length
                while (next < length) {
                    val current = next
                    next++
                    val c = s[current]
                    if (!isWordChar(c)) {
                        end = current
                        break
                    }
                    if (current == s.length) {
                        break
                    }
                }
                if (start > end) {
                    return null
                }
                try {
                    // trim removes leading and trailing characters at or below a space.
                    return s.substring(start, end).trim { it <= ' ' }
                } catch (e: Exception) {
                    return null
                }
            }
            return null // touched character is not a letter
        }

    fun setOnClickSearchListener(listener: ((String) -> Unit)?) {
        clickSearchListener = listener
        setOnClickListener { handleClick() }
    }

    fun setOnLongClickSearchListener(listener: ((String) -> Unit)?) {
        longClickSearchListener = listener
        // Returning true consumes the long press, so handleClick does not also run for it.
        setOnLongClickListener { handleLongClick(); true }
    }

    fun setOnOnlyClickListener(listener: (() -> Unit)?) {
        onlyClickListener = listener
    }

    // ASCII letters, U+00E0..U+00FF and apostrophes belong to a word
    fun isWordChar(c: Char): Boolean =
        c in 'a'..'z' || c in 'A'..'Z' || c in '\u00e0'..'\u00ff' || c == '\''
}
