/*
 * Grid layout manager whose orientation and horizontal scrolling follow one flag. true gives a
 * horizontal grid that scrolls sideways; false gives a vertical grid that cannot scroll
 * horizontally.
 */
package com.midalia.core.extensions

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalGridLayoutManager(
    spanCount: Int,
    @JvmField val horizontal: Boolean,
    context: Context
) : GridLayoutManager(
    context,
    spanCount,
    if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
    false
) {
    override fun canScrollHorizontally(): Boolean {
        return horizontal
    }
}
