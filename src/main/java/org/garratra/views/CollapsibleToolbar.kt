/*
 * Turns the parent AppBarLayout's collapse offset into ProgressView progress, subscribing itself
 * when attached.
 */
package org.garratra.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import layout.ProgressView

class CollapsibleToolbar(context: Context, attrs: AttributeSet?) : ProgressView(context, attrs, 0), AppBarLayout.OnOffsetChangedListener {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val range = appBarLayout?.totalScrollRange?.toFloat()!!
        if (range == 0f) return
        // The offset runs from 0 to minus the range: range 200 and offset -50 give 0.25.
        progress = (-verticalOffset).toFloat() / range
    }
}
