/*
 * Shows a list of TextInfoData as cards, with a message while the list is empty. The list is kept
 * in items, wrapped in a one-page PagedList and handed to the adapter. This happens in
 * onViewCreated, or in setItems once the view is ready, so items may be set before or after the
 * view exists. The screen name travels from newInstance through the arguments to onCreate, and the
 * adapter needs it. The empty message is recomputed from items whenever the adapter reports a
 * change.
 */
package app.textdetail

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.core3.AppInfo
import app.core3.ViewUtils
import app.base.BaseFragment
import org.garratra.dict.databinding.FragmentSimpleTextCardListBinding
import app.text.data.TextInfoData
import textcard2.TextCardAdapter
import recycler.RecyclerViewUtils
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource

class SimpleTextCardListFragment : BaseFragment<FragmentSimpleTextCardListBinding>() {

    /**
     * Built in onAttach; setupListeners and onViewCreated use it, so both must run after it is
     * set.
     */
    private lateinit var adapter: TextCardAdapter
    /**
     * Null until setItems is called; it keeps the list so a view created later can still show it.
     */
    private var items: List<TextInfoData>? = null
    override var screenName: String? = null

    /** The message shown while the list is empty. */
    var emptyHint: String? = null

    companion object {
        /**
         * Writes the name under the same key that onCreate reads back into argScreenName.
         */
        fun newInstance(screenName: String?): SimpleTextCardListFragment {
            return SimpleTextCardListFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_screen_name", screenName)
                }
            }
        }
    }

    override fun onAttach() {
        // Both values are asserted non-null, so argScreenName must already have been read from the
        // arguments.
        adapter = TextCardAdapter(coreActivity!!, argScreenName!!)
    }

    override fun onCreate() {
        argScreenName = requireArguments().getString("intent_screen_name")
    }

    override fun setupListeners() {
        adapter.onTextClick = { _, _ -> }

        // Track empty state
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Each callback recomputes from items, not from the adapter's item count.
            override fun onChanged() = updateEmptyState()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyState()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyState()
        })
    }

    override fun onViewCreated() {
        // Set empty message
        binding.tvEmptyMessage.text = emptyHint

        RecyclerViewUtils.applyPadding(binding.recyclerView, 16, 88, 16, 0, 16, 0, 16, 0)
        RecyclerViewUtils.resetItemAnimator(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)

        // When setItems has not been called yet, null is submitted, which leaves the adapter
        // without a list.
        adapter.submitList(items?.let(::pagedListOf))
        updateEmptyState()
    }

    override fun onViewDestroyed() {
    }

    override fun onDestroyed() {
        isEnabled = false
    }

    private fun updateEmptyState() {
        // Both a null list and an empty one show the message.
        val isEmpty = items.isNullOrEmpty()

        AppInfo.getClassName(this)

        ViewUtils.setVisible(binding.tvEmptyMessage, isEmpty)
    }

    fun setItems(items: List<TextInfoData>) {
        this.items = items

        // Before the view is ready the list is only stored, and onViewCreated submits it later.
        if (isViewReady) {
            adapter.submitList(pagedListOf(items))
            binding.recyclerView.scrollToPosition(0)
            updateEmptyState()
        }
    }

}

/** A plain list as the one page of a PagedList, the form the paged card adapter shows. */
private fun pagedListOf(items: List<TextInfoData>): PagedList<TextInfoData> = PagedList.Builder(object : PositionalDataSource<TextInfoData>() {
    // The page size is the whole list, with a minimum of 1 so an empty list still gives a valid
    // size. For 5 items, the page size is 5 and the initial load delivers all 5 at position 0 with
    // a total of 5. Both executors run tasks inline, so build returns the list already loaded.
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<TextInfoData>) = callback.onResult(items, 0, items.size)
    // Returns the slice starting at startPosition, at most loadSize long.
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<TextInfoData>) = callback.onResult(items.drop(params.startPosition).take(params.loadSize))
}, maxOf(items.size, 1)).setNotifyExecutor { it.run() }.setFetchExecutor { it.run() }.build()
