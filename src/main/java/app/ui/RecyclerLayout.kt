package app.ui

import androidx.recyclerview.widget.RecyclerView
import recycler.RecyclerViewUtils

/** The explorer's card list: items flow in rows and wrap, as the home page's trending cards ([RecyclerViewUtils.setFlexboxLayoutManager]). */
fun RecyclerView.setLayout(gap: Int, flags: Int) = RecyclerViewUtils.setFlexboxLayoutManager(this, gap, flags)
