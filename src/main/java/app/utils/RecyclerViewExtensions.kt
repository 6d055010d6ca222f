package app.utils

import androidx.recyclerview.widget.RecyclerView
import recycler.RecyclerViewUtils

/** Space in dp around each item (left, top, right), as [RecyclerViewUtils.setSpacing]. */
fun RecyclerView.applyItemSpacing(left: Int, top: Int, right: Int) = RecyclerViewUtils.setSpacing(this, left, top, right)

/** A vertical list unless one is set ([RecyclerViewUtils.applyDefaults]). */
fun RecyclerView.applyDefaults() = RecyclerViewUtils.applyDefaults(this)
