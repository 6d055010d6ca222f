/*
 * Adds spacing around RecyclerView items for linear, grid and staggered-grid layout managers.
 * getItemOffsets first gives every item half the configured gap on each side. Items on an outer
 * edge then get topSpacing, sideSpacing, endSpacing or bottomSpacing instead, or
 * firstSpacing/lastSpacing along the scroll axis when those are set. Rows and columns are worked
 * out from the adapter position modulo the span count, with every item counted as one span.
 * Orientation and span count are read from the layout manager on the first call and cached in
 * fields.
 */
package ui.spacing

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.util.Objects

class SpacingItemDecoration(context: Context, verticalSpacing: Int, horizontalSpacing: Int) : RecyclerView.ItemDecoration() {
    /**
     * Edge spacings are raw pixel values written straight into the Rect, unlike the constructor
     * spacings, which go through dpToPx. All of them default to 0.
     */
    var topSpacing = 0
    var sideSpacing = 0
    var endSpacing = 0
    var bottomSpacing = 0

    val density = context.resources.displayMetrics.density
    /**
     * -1 marks a value not yet read. Both are filled on the first getItemOffsets call and never
     * re-read, so they keep the first layout manager's values.
     */
    var orientation = -1
    var spanCount = -1

    /**
     * Each item gets half the gap on each side, so two neighbours add up to the full gap. For
     * example, 9dp at density 2.0 is 18px, which gives 9px per side. Integer division drops an odd
     * pixel.
     */
    val halfVerticalSpacing: Int = dpToPx(verticalSpacing) / 2
    val halfHorizontalSpacing: Int = dpToPx(horizontalSpacing) / 2

    /**
     * -1 means unset. When set, these replace topSpacing and bottomSpacing in vertical lists, and
     * sideSpacing and endSpacing in horizontal ones, for items on the leading and trailing edges.
     */
    var firstSpacing = -1
    var lastSpacing = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (view.layoutParams as RecyclerView.LayoutParams).getViewLayoutPosition()
        val itemCount: Int

        //set presets to decorator
        outRect[0, 0, 0] = 0

        //get recyclerview orientation, -1 = undefined
        if (orientation == -1) {
            // A layout manager of any other type is treated as vertical.
            orientation = when (parent.layoutManager) {
                is LinearLayoutManager -> (parent.layoutManager as LinearLayoutManager?)!!.orientation
                is GridLayoutManager -> (parent.layoutManager as GridLayoutManager?)!!.orientation
                is StaggeredGridLayoutManager -> (parent.layoutManager as StaggeredGridLayoutManager?)!!.orientation
                else -> VERTICAL
            }
        }

        //get recyclerview span count, -1 = undefined
        if (spanCount == -1) {
            // GridLayoutManager must be tested before LinearLayoutManager, which it extends, or
            // grids would get a span count of 1. Other managers give -1.
            spanCount = when (parent.layoutManager) {
                is GridLayoutManager -> (parent.layoutManager as GridLayoutManager?)!!.spanCount
                is StaggeredGridLayoutManager -> (parent.layoutManager as StaggeredGridLayoutManager?)!!.spanCount
                is LinearLayoutManager -> 1
                else -> -1
            }
        }

        //get recyclerview item count & set initial decorator
        itemCount = parent.layoutManager!!.itemCount
        // column holds the adapter position, not a column index.
        val column = parent.getChildAdapterPosition(view)
        val spanSize = getSpanSize(parent)
        // finalSpan is the item's index within its row, assuming one span per item: with 3 spans,
        // position 7 gives 1. Linear lists always give 0. The grid's lookup is only checked for
        // null here and throws NullPointerException if it is absent.
        val finalSpan = when (parent.layoutManager) {
            is GridLayoutManager -> {
                Objects.requireNonNull((parent.layoutManager as GridLayoutManager).spanSizeLookup)
                column % spanCount
            }
            is StaggeredGridLayoutManager -> column % spanCount
            is LinearLayoutManager -> 0
            else -> -1
        }

        // With an unknown manager spanCount stays -1, so the item keeps the all-zero offsets set
        // above.
        if (spanCount < 1) return

        //set grid decorator
        val orientation = orientation
        // The flag holds reverseLayout. When it is true, each edge spacing below goes to the
        // opposite side of the Rect, for example the top edge is written to bottom.
        val isRtl: Boolean = when (parent.layoutManager) {
            is GridLayoutManager -> (parent.layoutManager as GridLayoutManager?)!!.reverseLayout
            is StaggeredGridLayoutManager -> (parent.layoutManager as StaggeredGridLayoutManager?)!!.reverseLayout
            is LinearLayoutManager -> (parent.layoutManager as LinearLayoutManager?)!!.reverseLayout
            else -> false
        }

        outRect.top = halfVerticalSpacing
        outRect.bottom = halfVerticalSpacing
        outRect.left = halfHorizontalSpacing
        outRect.right = halfHorizontalSpacing

        val hasFirstSpacing = firstSpacing != -1
        val hasLastSpacing = lastSpacing != -1

        //first row when vertical, first span when horizontal
        val isTopEdge = if (orientation == VERTICAL) {
            // isFirstRow reduces to position < spanCount, so with 3 spans only positions 0 to 2
            // get the leading spacing.
            column == 0 || isFirstRow(column < spanCount, parent, column)
        } else {
            finalSpan == 0
        }
        if (isTopEdge) {
            if (isRtl) {
                if (orientation == VERTICAL && hasFirstSpacing) {
                    outRect.bottom = firstSpacing
                } else {
                    outRect.bottom = topSpacing
                }
            } else {
                if (orientation == VERTICAL && hasFirstSpacing) {
                    outRect.top = firstSpacing
                } else {
                    outRect.top = topSpacing
                }
            }
        }

        //first span when vertical, first row when horizontal
        val isStartEdge = if (orientation == VERTICAL) {
            finalSpan == 0
        } else {
            column == 0 || isFirstRow(column < spanCount, parent, column)
        }
        if (isStartEdge) {
            if (isRtl) {
                if (orientation == HORIZONTAL && hasFirstSpacing) {
                    outRect.right = firstSpacing
                } else {
                    outRect.right = sideSpacing
                }
            } else {
                if (orientation == HORIZONTAL && hasFirstSpacing) {
                    outRect.left = firstSpacing
                } else {
                    outRect.left = sideSpacing
                }
            }
        }

        //last span when vertical, last row when horizontal
        val isEndEdge = if (orientation == VERTICAL) {
            // With every item one span wide this means finalSpan == spanCount - 1: with 3 spans,
            // position 5 gives 2 + 1 == 3. In a vertical linear list every item is both a start
            // and an end edge.
            finalSpan + spanSize == spanCount
        } else {
            isLastRow(column >= itemCount - spanCount, parent, itemCount, column, finalSpan)
        }
        if (isEndEdge) {
            if (isRtl) {
                if (orientation == HORIZONTAL && hasLastSpacing) {
                    outRect.left = lastSpacing
                } else {
                    outRect.left = endSpacing
                }
            } else {
                if (orientation == HORIZONTAL && hasLastSpacing) {
                    outRect.right = lastSpacing
                } else {
                    outRect.right = endSpacing
                }
            }
        }

        //last row when vertical, last span when horizontal
        val isBottomEdge = if (orientation == VERTICAL) {
            // Only items in the final, possibly partial, row pass. With 7 items and 3 spans,
            // position 6 passes, while position 5 fails because 7 - 5 = 2 exceeds 3 - 2 = 1.
            isLastRow(column >= itemCount - spanCount, parent, itemCount, column, finalSpan)
        } else {
            finalSpan + spanSize == spanCount
        }
        if (isBottomEdge) {
            if (isRtl) {
                if (orientation == VERTICAL && hasLastSpacing) {
                    outRect.top = lastSpacing
                } else {
                    outRect.top = bottomSpacing
                }
            } else {
                if (orientation == VERTICAL && hasLastSpacing) {
                    outRect.bottom = lastSpacing
                } else {
                    outRect.bottom = bottomSpacing
                }
            }
        }
    }

    /**
     * Every supported manager counts as 1 span per item, even where the grid's lookup assigns
     * more.
     */
    fun getSpanSize(view: RecyclerView): Int {
        return when (view.layoutManager) {
            is GridLayoutManager -> {
                Objects.requireNonNull((view.layoutManager as GridLayoutManager?)!!.spanSizeLookup)
                1
            }
            is LinearLayoutManager, is StaggeredGridLayoutManager -> 1
            else -> -1
        }
    }

    /**
     * The loop runs startingPosition + 1 times, adding 1 each pass, so the result equals condition
     * && startingPosition < spanCount.
     */
    fun isFirstRow(condition: Boolean, view: RecyclerView, startingPosition: Int): Boolean {
        var tempCompare = 0
        if (condition) {
            var tempPosition = startingPosition
            while (tempPosition >= 0) {
                tempPosition -= 1
                tempCompare += getSpanSize(view)
            }
        }
        return condition && tempCompare <= spanCount
    }

    /**
     * tempCompare ends as itemCount - startingPosition, the number of items from this one to the
     * end. The item is in the last row when those items fit in the spans from realSpan onward.
     * With 6 items and 3 spans, position 3 gives 3 <= 3, which is true.
     */
    fun isLastRow(condition: Boolean, view: RecyclerView, itemCount: Int, startingPosition: Int, realSpan: Int): Boolean {
        var tempCompare = 0
        if (condition) {
            var tempPosition = startingPosition
            while (tempPosition < itemCount) {
                tempPosition += 1
                tempCompare += getSpanSize(view)
            }
        }
        return condition && tempCompare <= spanCount - realSpan
    }

    /**
     * The result is truncated: 3dp at density 1.5 is 4.5px and becomes 4.
     */
    fun dpToPx(dp: Int): Int {
        val px = dp * density
        return px.toInt()
    }
}
