/*
 * Shows a paged history list for one Product, backed by CardListViewModel and
 * ProductHistoryAdapter. readArguments supplies pageUrl and product, and initViewModel copies
 * product into the view model's filter. initViewModel then builds the adapter. observeData feeds
 * each paged list and network state from the current query into that adapter. Item clicks send an
 * analytics event under pageUrl before navigating or opening a dialog. Swipe refresh, a fresh view
 * and an enabled login event all call reloadCards. Inserts, removals and full changes in the
 * adapter switch between the empty-state views and the content views.
 */
package app.history3

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsSink
import app.base.BaseFragment
import app.book.dialog.AddTextToBookDialog
import androidx.core.content.ContextCompat as ColorCompat
import app.report.CommonUtils
import app.viewmodel3.CardListViewModel
import app.bus.ModeEvent as CoreUserLoginEvent
import recycler.RecyclerViewUtils
import app.core3.ViewUtils
import app.history2.ProductHistoryAdapter
import product.Product
import state.EnvironmentResolver
import org.garratra.dict.R
import org.garratra.dict.databinding.FragmentProductHistoryListBinding

class ProductHistoryFragment : BaseFragment<FragmentProductHistoryListBinding>() {

    var product = Product.All
    @JvmField
    var adapter: ProductHistoryAdapter? = null
    var viewModel: CardListViewModel? = null
    val handler = Handler()
    var contentViews: ArrayList<View> = ArrayList()
    var emptyStateViews: ArrayList<View> = ArrayList()

    public override fun initViewModel() {
        val viewModel = ViewModelProvider(this).get(CardListViewModel::class.java)
        viewModel.filter = product
        MutableLiveData<Any>()
        if (viewModel.promotionHolder.isLoggedIn()) {
            // The query is set only for a logged-in user; otherwise queryLiveData holds no value,
            // so the switchMap results below emit nothing yet.
            viewModel.queryLiveData.setValue(viewModel.cardSourceLazy.value.pageProducts(product))
        }
        // switchMap follows whichever query object queryLiveData holds, so setting a new query
        // moves observers to its paged list and network state; a null query value would throw at
        // the !!.
        viewModel.searchResults = Transformations.switchMap(viewModel.queryLiveData) { productCards -> productCards!!.pagedList }
        viewModel.detailLiveData = Transformations.switchMap(viewModel.queryLiveData) { productCards -> productCards!!.networkState }
        Transformations.switchMap(viewModel.queryLiveData) { productCards -> productCards!!.loadState }
        this.viewModel = viewModel
        // baseActivity() and pageUrl must be non-null here or construction throws. The retry
        // callback reads the view model at click time, so it always retries the query current at
        // that moment.
        adapter = ProductHistoryAdapter(
                baseActivity()!!, pageUrl!!
        ) {
            analyticsTracker.sendEvent(pageUrl, "click_retry")
            this@ProductHistoryFragment.viewModel?.queryLiveData?.value?.retry?.invoke()
        }
    }

    override fun bindListeners() {
        // Only inserts, removals and full changes recompute the empty state; the range-changed
        // calls from reloadIfNeeded do not.
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateEmptyState()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateEmptyState()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateEmptyState()
            }
        })
        adapter!!.onLinkClick = { text, title, url ->
            analyticsTracker.sendEvent(pageUrl, "click_link", text)
            appNavigator().openInternalWeb(
                baseActivity()!!,
                "page_browser_web_from_history",
                title,
                url,
                true
            )
        }
        adapter!!.onTextPositionClick = { text, time ->
            analyticsTracker.sendEvent(pageUrl, "click_video", text)
            appNavigator().openWebPage(baseActivity()!!, pageUrl!!, time, 0)
        }
        adapter!!.onTextRangeClick = { text, begin, end ->
            analyticsTracker.sendEvent(pageUrl, "click_caption", text)
            appNavigator().openWebPage(baseActivity()!!, pageUrl!!, begin, end)
        }
        adapter!!.onDateClick = { text, date ->
            analyticsTracker.sendEvent(pageUrl, "click_pronunciation_challenge", text)
            appNavigator().openDatedPage(baseActivity()!!, pageUrl!!, date)
        }
        adapter!!.onTextClick = { text ->
            analyticsTracker.sendEvent(pageUrl, "click_search", text)
            appNavigator().shareLink(baseActivity()!!, pageUrl!!, text)
        }
        // The id goes in as a list built by listOfNonNull, and nothing happens if the activity
        // gives no dialog.
        adapter!!.onIdTextClick = { id, text ->
            val dialog = baseActivity()?.getAddTextToBookDialog()
            dialog?.let { AddTextToBookDialog.configure(it, pageUrl, CommonUtils.listOfNonNull(id) as List<Int>) }
        }
        // The refresh is posted to the handler rather than run inside the listener; the refresher
        // also clears the spinner.
        viewBinding.swipeRefreshLayout.setOnRefreshListener { handler.post(ProductHistoryRefresher(this)) }
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed.
        viewModel!!.searchResults.observe(viewLifecycleOwner) { productHistories ->
            adapter?.submitList(productHistories)
        }
        viewModel!!.detailLiveData.observe(viewLifecycleOwner) { networkState ->
            adapter?.setNetworkState(networkState)
        }
    }

    override fun setUpViews() {
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
                ColorCompat.getColor(requireContext(), R.color.colorVtAccentBlue)
        )
        RecyclerViewUtils.setupDefaults(viewBinding.recyclerView)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.setHasFixedSize(true)
    }

    override fun readArguments() {
        if (arguments == null) {
            return
        }
        pageUrl = requireArguments().getString("intent_screen_name")
        // A missing or non-Product value falls back to Product.All.
        val product = requireArguments().get("intent_product") as? Product
        this.product = product ?: Product.All
    }

    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
        if (adapter == null) {
            return
        }
        // A pending retry is attempted only when the page becomes visible and the adapter has been
        // built.
        if (isVisibleToUser) {
            val networkState = adapter!!.networkState
            // A retry happens only when the state is non-null and failed.
            if (networkState != null && networkState.state == EnvironmentResolver.WAITING) {
                adapter!!.retry()
            }
        }
    }

    override fun reloadIfNeeded() {
        if (!viewCreated()) {
            return
        }
        if (adapter != null) {
            // Rebinds every current row without changing the list; with 20 items, positions 0 to
            // 19 are rebound.
            adapter!!.notifyItemRangeChanged(0, adapter!!.itemCount)
        }
    }

    /** The list hears the login events, as its hosting pages do. */
    override fun needsEventBus() = true

    override fun onUserLoginEvent(coreUserLoginEvent: CoreUserLoginEvent) {
        if (!viewCreated()) {
            return
        }
        // Events with enabled false are ignored.
        if (coreUserLoginEvent.enabled) {
            viewModel?.reloadCards()
        }
    }

    override fun onViewInflated(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) {
        super.onViewInflated(inflater, container, savedInstanceState)
        // A restored fragment skips the reload and keeps what the view model already holds.
        if (!wasRestored()) {
            viewModel?.reloadCards()
        }
    }

    fun updateEmptyState() {
        // Worked case: itemCount 0 makes hasItem true, which shows the empty-state views and hides
        // the content views. While both lists stay empty as initialized, no view changes.
        val hasItem = adapter!!.itemCount == 0
        for (view in emptyStateViews) {
            ViewUtils.setVisible(view, hasItem)
        }
        for (view in contentViews) {
            ViewUtils.setVisible(view, !hasItem)
        }
    }

    override fun setAttached() {
        // Turns off autoLoad once the fragment is attached.
        autoLoad = false
    }

    override val isPageTrackable: Boolean
        get() = true

    companion object {

        val INITIAL_POSITION = 0
        /** [INITIAL_POSITION] under the name the Java state observer reads. */
        const val DEFAULT_STATE = 0

        /** A list of [product]'s history, tracked under [screenName]; readArguments reads both. */
        fun newInstance(screenName: String?, product: Product) = ProductHistoryFragment().apply {
            // These keys must match the ones readArguments reads.
            arguments = Bundle().apply {
                putString("intent_screen_name", screenName)
                putSerializable("intent_product", product)
            }
        }
    }
}
