/*
 * Text view that takes the shared iconTypeface once, in its constructor, so changing that field
 * later leaves existing views unchanged.
 */
package com.midalia.core.view.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CoreIconTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface = iconTypeface
    }

    companion object {
        // Icon font applied to every new view
        @JvmField
        var iconTypeface: Typeface? = null
    }
}
