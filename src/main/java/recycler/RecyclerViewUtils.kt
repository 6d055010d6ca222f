package recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Lays out the app's lists: a layout manager, the list's own padding and the space around each
 * item, all sizes in dp. Each screen calls the helper for its kind of list.
 */
object RecyclerViewUtils {

    private fun px(view: View, dp: Int) = (dp * view.resources.displayMetrics.density).toInt()

    /** A vertical list, unless the list already has a layout manager. */
    private fun vertical(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    /** Padding of the list (left, top, right, bottom) and space around each item. */
    private fun pad(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int,
                    itemLeft: Int, itemTop: Int, itemRight: Int, itemBottom: Int) {
        recyclerView.setPadding(px(recyclerView, left), px(recyclerView, top), px(recyclerView, right), px(recyclerView, bottom))
        recyclerView.clipToPadding = false
        space(recyclerView, itemLeft, itemTop, itemRight, itemBottom)
    }

    private fun space(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) return
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(px(view, left), px(view, top), px(view, right), px(view, bottom))
            }
        })
    }

    fun setPadding(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int,
                   itemLeft: Int, itemTop: Int, itemRight: Int, itemBottom: Int) =
        pad(recyclerView, left, top, right, bottom, itemLeft, itemTop, itemRight, itemBottom)

    fun applyPadding(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int,
                     itemLeft: Int, itemTop: Int, itemRight: Int, itemBottom: Int) =
        pad(recyclerView, left, top, right, bottom, itemLeft, itemTop, itemRight, itemBottom)

    fun applyPaddingAndMargins(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int,
                               itemLeft: Int, itemTop: Int, itemRight: Int, itemBottom: Int) =
        pad(recyclerView, left, top, right, bottom, itemLeft, itemTop, itemRight, itemBottom)

    fun setHorizontalPagePadding(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int,
                                 itemLeft: Int, itemTop: Int, itemRight: Int, itemBottom: Int) =
        pad(recyclerView, left, top, right, bottom, itemLeft, itemTop, itemRight, itemBottom)

    /** Space around each item (left, top, right, bottom); the last value is not used. */
    fun applySpacing(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int, flags: Int) =
        space(recyclerView, left, top, right, bottom)

    fun applyDecoration(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int, flags: Int) =
        space(recyclerView, left, top, right, bottom)

    fun setSpacing(recyclerView: RecyclerView, left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
        space(recyclerView, left, top, right, bottom)

    /** A one-row horizontal list; gap is the space in dp after each item. */
    fun setHorizontalGapPadding(recyclerView: RecyclerView, gap: Int, flags: Int) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1, RecyclerView.HORIZONTAL, false)
        space(recyclerView, 0, 0, gap, 0)
    }

    fun setGridLayout(recyclerView: RecyclerView, spanCount: Int, flags: Int) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    }

    /** Items flow in rows and wrap; gap is the space in dp after each item. */
    fun setFlexboxLayoutManager(recyclerView: RecyclerView, gap: Int, flags: Int) {
        recyclerView.layoutManager = FlexboxLayoutManager(recyclerView.context)
        space(recyclerView, 0, 0, gap, 0)
    }

    fun applyDefaults(recyclerView: RecyclerView) = vertical(recyclerView)

    fun configure(recyclerView: RecyclerView) = vertical(recyclerView)

    fun setupDefaults(recyclerView: RecyclerView) = vertical(recyclerView)

    fun setupItemDecoration(recyclerView: RecyclerView) = vertical(recyclerView)

    /** A vertical list without item change animations. */
    fun resetItemAnimator(recyclerView: RecyclerView) {
        vertical(recyclerView)
        recyclerView.itemAnimator = null
    }
}
