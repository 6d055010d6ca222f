/*
 * Lays items out in one line with orientation 0 and smooth-scrolls to a requested position. ഺ
 * builds a new inner SmoothScroller on each call, sets its target and starts it. The scroller
 * takes its direction from the enclosing manager, and its ހ returns SNAP_TO_START.
 */
package com.midalia.core.view.recyclerview

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWithSmoothScroller protected constructor() : LinearLayoutManager(0) {
    inner class SmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        /**
         * Delegates to the enclosing manager, so the scroll direction follows its orientation and
         * current layout.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? = this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)
        override fun ހ(): Int = SNAP_TO_START
        override fun `֏`(dx: Int): Int = 0
    }

    // Smooth-scrolls the list to the given position; -1 means there is nothing to scroll to
    override fun ഺ(recyclerView: RecyclerView, position: Int) {
        if (position == -1) return

        val smoothScroller: RecyclerView.SmoothScroller = SmoothScroller(recyclerView.context)
        // The target has to be set before startSmoothScroll hands the scroller to the
        // RecyclerView.
        smoothScroller.targetPosition = position
        this.startSmoothScroll(smoothScroller)
    }
}
