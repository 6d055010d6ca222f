/*
 * Draws a row of count segments in a RecyclerView and fills every segment up to and including
 * position. Setters for count, position and the margins trigger a rebind. Each bind recomputes
 * segment width from the view's current width, so scheduleUpdate waits for layout before
 * refreshing. The inner adapter reads the outer view's fields directly.
 */
package org.garratra.views

import dictionary.adapters.BaseRecyclerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import app.core3.LocaleUtils.dpToPx as dp
import app.core3.inflater
import app.base.BaseViewHolder
import org.garratra.dict.R
import org.garratra.dict.databinding.HolderItemReviewIndicatorBinding
import org.garratra.dict.databinding.ViewIndicatorProgressBinding
import recycler.configureLayout
import recycler.setGridLayout
import view.BaseView

class IndicatorProgressView(context: Context, attrs: AttributeSet) : BaseView<ViewIndicatorProgressBinding>(context, attrs) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var indicatorAdapter: IndicatorAdapter

    /**
     * A new count changes the item total, so decorations are rebuilt and the whole data set is
     * reported changed rather than a range.
     */
    var count: Int = 5
        set(value) {
            field = value
            resetDecorations()
            indicatorAdapter.notifyDataSetChanged()
        }

    /**
     * Rebinding every item recomputes which segments are filled.
     */
    var position: Int = DEFAULT_POSITION
        set(value) {
            field = value
            notifyDataChanged()
        }

    var marginFirst: Int = 8
        set(value) {
            // A negative margin is ignored and the previous value kept.
            if (value < 0) return
            field = value
            resetDecorations()
            notifyDataChanged()
        }

    var marginLast: Int = 8
        set(value) {
            if (value < 0) return
            field = value
            resetDecorations()
            notifyDataChanged()
        }

    override fun scheduleUpdate() {
        // Width is only reliable after layout; otherwise a one-shot listener removes itself on the
        // first layout change, then refreshes.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            notifyDataChanged()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    notifyDataChanged()
                }
            })
        }
    }

    override fun setupRecyclerView() {
        viewBinding.recyclerView.configureLayout(marginFirst, marginLast)
        viewBinding.recyclerView.setGridLayout()
        viewBinding.recyclerView.adapter = indicatorAdapter
    }

    fun resetDecorations() {
        // Removing index 0 until none remain clears every decoration before configureLayout runs
        // again with the current margins.
        while (viewBinding.recyclerView.itemDecorationCount > 0) {
            viewBinding.recyclerView.removeItemDecorationAt(0)
        }
        viewBinding.recyclerView.configureLayout(marginFirst, marginLast)
    }

    override fun onDetachedView() = Unit

    override fun onAttachedView() = Unit

    override fun initAdapter() {
        indicatorAdapter = IndicatorAdapter()
    }

    fun notifyDataChanged() {
        indicatorAdapter.notifyItemRangeChanged(0, indicatorAdapter.itemCount)
    }

    override val layoutHeight: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override val layoutWidth: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val lifeCycleObserver: LifecycleObserver? get() = null

    inner class IndicatorAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with(holder as IndicatorHolder) {
                // Filled means index at or below the view's position: count 5 with position 2
                // fills items 0, 1 and 2.
                val isSelected = position <= this@IndicatorProgressView.position
                val size = count

                // width is the outer view's width, since a ViewHolder has no such property.
                val parentWidth: Int = width
                val totalMargin: Int = marginFirst + marginLast
                if (parentWidth < 0) return

                // Integer division of the width left after margins: 1080 px wide with a dp result
                // of 48 gives (1080 - 48) / 5 = 206 px per item.
                val itemWidth: Int = (parentWidth - application.dp(totalMargin)) / size
                binding.rootLayout.layoutParams.width = itemWidth

                binding.indicatorLayout.background = if (isSelected) selectedDrawable else unselectedDrawable
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return IndicatorHolder(parent)
        }

        override fun getItemCount(): Int = this@IndicatorProgressView.count

    }

    /**
     * The binding comes from calling its static inflate reflectively with attachToParent false,
     * leaving attachment to RecyclerView.
     */
    class IndicatorHolder(parent: ViewGroup) : BaseViewHolder<HolderItemReviewIndicatorBinding>(
        HolderItemReviewIndicatorBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.inflater(), parent, false) as HolderItemReviewIndicatorBinding
    ) {

        /**
         * Both drawables are loaded per holder, and onBindViewHolder picks one at bind time.
         */
        val selectedDrawable: Drawable? = ContextCompat.getDrawable(application, R.drawable.background_review_indicator_selected)

        val unselectedDrawable: Drawable? = ContextCompat.getDrawable(application, R.drawable.background_review_indicator_unselected)

    }

}
