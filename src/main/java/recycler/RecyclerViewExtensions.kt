package recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Space in dp before the first item and after the last one, as one item decoration. */
fun RecyclerView.configureLayout(first: Int, last: Int) = addItemDecoration(object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val density = view.resources.displayMetrics.density
        outRect.left = if (position == 0) (first * density).toInt() else 0
        outRect.right = if (position == state.itemCount - 1) (last * density).toInt() else 0
    }
})

/** The items side by side in one row. */
fun RecyclerView.setGridLayout() {
    layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
}

/** Extension forms of [RecyclerViewUtils]' list padding with item spacing, and of its plain vertical list. */
fun RecyclerView.addItemSpacing(left: Int, top: Int, right: Int, bottom: Int, itemLeft: Int, itemTop: Int, itemRight: Int, itemBottom: Int) =
    RecyclerViewUtils.applyPadding(this, left, top, right, bottom, itemLeft, itemTop, itemRight, itemBottom)

fun RecyclerView.setUpForStandard() = RecyclerViewUtils.resetItemAnimator(this)
