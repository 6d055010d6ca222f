package recyclerext

import androidx.recyclerview.widget.RecyclerView
import recycler.RecyclerViewUtils
import recycler.setGridLayout

/** The items side by side in one row ([recycler.setGridLayout]). */
fun RecyclerView.applyGrid() = setGridLayout()

/** Space in dp around each item: [left] and [right] at its sides, [topGap] above it. */
fun RecyclerView.applySpacing(left: Int = 0, right: Int = 0, topGap: Int = 0) =
    RecyclerViewUtils.setSpacing(this, left, topGap, right, 0)
