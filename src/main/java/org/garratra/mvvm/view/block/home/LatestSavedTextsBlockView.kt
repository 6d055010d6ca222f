/*
 * Shows the signed-in user's latest saved texts on the home page as a centred, snapping horizontal
 * card list, or a login prompt when signed out. The view model's listLiveData feeds a
 * ViewStateObserver. showContentState maps the login check and the Loading, Failure and Success
 * states onto the network-content container. needsRefresh holds text updates that arrive while the
 * view is not shown, and onResume3 clears it with a full fetch instead of only refreshing the
 * adapter. Retry, close and an enabled mode change always fetch again, but re-enabling fetches
 * only when there is no data.
 */
package org.garratra.mvvm.view.block.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import view.BaseView
import app.bus.ModeEvent
import app.ui.callbacks.ViewStateObserver
import app.util.shrunk.findHost
import org.garratra.dict.databinding.ViewBlockLatestSavedTextsBinding
import recycler.RecyclerViewUtils
import state.ViewState
import app.text.data.TextInfoData
import textcard2.MiniTextCardAdapter
import utils.LogUtils
import app.viewmodel2.ListViewModel as LatestSavedTextsViewModel
import android.view.Gravity
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class LatestSavedTextsBlockView(context: Context, attr: AttributeSet) : BaseView<ViewBlockLatestSavedTextsBinding>(context, attr) {

    lateinit var viewModel: LatestSavedTextsViewModel
    @JvmField
    var savedTextsAdapter: MiniTextCardAdapter? = null
    /**
     * Set when texts change while the view is not shown, and cleared only in onResume3 just before
     * it fetches.
     */
    var needsRefresh = false

    override val layoutWidth get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val layoutHeight get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initViewModel() {
        val baseActivity = findHost(this)!!
        viewModel = ViewModelProvider(baseActivity.viewModelStore, viewModelFactory).get(LatestSavedTextsViewModel::class.java)
        savedTextsAdapter = MiniTextCardAdapter() }

    override val lifeCycleObserver: LifecycleObserver? get() = null

    override fun onTextsUpdated(textIds: List<Int>, isNewText: Boolean) {
        // isShown also checks every ancestor. An update that comes while any of them is hidden
        // waits for onResume3.
        if (isShown) viewModel.refresh()
        else         needsRefresh = true }

    override fun observeData() {
        viewModel.listLiveData.observe(findHost(this)!!, ViewStateObserver(this, 0)) }

    override fun initScreenNames() {
        screenName   = "page_home"
        viewName     = "latest_saved" }

    override fun shouldObserveLifecycle() = true

    override fun bindListeners() {
        viewBinding.sectionNetworkContentView.addRetryListener    { analyticsCenter.sendEvent(screenName, viewName, "click_retry"); viewModel.refresh() }
        viewBinding.sectionNetworkContentView.addLoginListener    { analyticsCenter.sendEvent(screenName, viewName, "click_login"); activityCenter.openLogin(findHost(this)!!) }
        // The detail popup gets viewName, which initScreenNames sets. The !! relies on that method
        // having run before a click.
        savedTextsAdapter?.onItemClick = { textInfo: TextInfoData -> analyticsCenter.sendEvent(screenName, viewName, "click_word", textInfo.text); activityCenter.openTextDetailPopup(findHost(this)!!, viewName!!, textInfo.text) } }

    override fun setupRecyclerView() {
        viewBinding.sectionNetworkContentView.addContentView(viewBinding.recyclerView)
        viewBinding.sectionNetworkContentView.showContent()
        RecyclerViewUtils.setHorizontalPagePadding(viewBinding.recyclerView, 0, 0, 0, 10, 0, 0, 0, 0)
        // Snaps the nearest card to the centre after a scroll. Unlike the daily picks strip, there
        // is no cap on fling distance.
        GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(viewBinding.recyclerView)
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        RecyclerViewUtils.setHorizontalGapPadding(viewBinding.recyclerView, 0, 3)
        viewBinding.recyclerView.adapter = savedTextsAdapter }

    override fun initViews(view: View) {
        super.initViews(view)
        viewModel.refresh() }

    /**
     * A logged-out user always gets the login view, whatever state is passed in. A null state
     * falls back to the LiveData's current value, and if that is null or another type, the
     * container is left as it is. Failure expects a non-null message.
     */
    fun showContentState(state: ViewState<List<TextInfoData>>?) {
        when {
            !userInfo.isLoggedIn()  -> viewBinding.sectionNetworkContentView.showLoginView()
            else -> {
                val currentState = state ?: viewModel.listLiveData.value
                if      (currentState is ViewState.Loading)  viewBinding.sectionNetworkContentView.showProgress(null)
                else if (currentState is ViewState.Failure)  viewBinding.sectionNetworkContentView.showRetry(currentState.message!!)
                else if (currentState is ViewState.Success)  viewBinding.sectionNetworkContentView.showContent()
            } } }

    override fun onResume3() {
        // With data already loaded and no pending update, only the adapter is refreshed. Otherwise the list is fetched.
        // A logged-out user gets the login view.
        if (userInfo.isLoggedIn()) { if (viewModel.hasData() && !needsRefresh) savedTextsAdapter?.refresh() else { needsRefresh = false; viewModel.refresh() } }
        else showContentState(null) }

    override fun onModeChanged(coreUserLoginEvent: ModeEvent) {
        LogUtils.logView(this)
        // When the mode is not enabled, no fetch is made. The login view, or the current state, is
        // shown instead.
        if (!coreUserLoginEvent.enabled) showContentState(null) else viewModel.refresh() }

    override fun onEnabledChanged(enabled: Boolean) {
        LogUtils.logView(this)
        if (!enabled) return
        // Re-enabling fetches only if the view model has no data yet. Otherwise the current list
        // stays.
        if (!viewModel.hasData()) viewModel.refresh() }

    override fun onClose2() {
        LogUtils.logView(this)
        viewModel.refresh() }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
