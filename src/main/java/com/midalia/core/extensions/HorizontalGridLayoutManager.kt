package com.midalia.core.extensions

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class HorizontalGridLayoutManager(
    spanCount: Int,
    @JvmField val horizontal: Boolean,
    context: Context
) : GridLayoutManager(context, spanCount) {
    /**
     * The override returns the horizontal flag passed to the constructor.
     */
    override fun canScrollHorizontally(): Boolean {
        return horizontal
    }
}
