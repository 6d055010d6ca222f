package l5

import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

/**
 * A GravitySnapHelper that keeps the RecyclerView it is attached to, which the block's
 * auto-advance scrolls.
 */
class LinearSnapper(gravity: Int) : GravitySnapHelper(gravity) {
    @JvmField var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
