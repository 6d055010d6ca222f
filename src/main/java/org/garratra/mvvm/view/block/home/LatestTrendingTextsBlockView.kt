/*
 * Shows a trending-texts block on the home page that needs a logged-in user, backed by a view
 * model scoped to the host activity. Every LiveData emission goes through renderState, which
 * switches the network content view between login, progress, retry and content. Resume, enable and
 * login events reload only when nothing is loaded yet.
 */
package org.garratra.mvvm.view.block.home

import textcard2.MiniTextCardAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import view.BaseView
import app.bus.ModeEvent as CoreUserLoginEvent
import app.util.shrunk.findHost
import app.text.data.LatestTrendingTextsData
import org.garratra.dict.databinding.ViewBlockLatestTrendingTextsBinding
import androidx.recyclerview.widget.LinearSnapHelper as SnapHelper
import state.ViewState
import recycler.RecyclerViewUtils
import app.viewmodel2.ResultViewModel as LatestTrendingTextsViewModel

class LatestTrendingTextsBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseView<ViewBlockLatestTrendingTextsBinding>(context, attrs) {

    lateinit var viewModel: LatestTrendingTextsViewModel
    var trendingAdapter: MiniTextCardAdapter? = null

    override fun initViewModel() {
        val baseActivity = findHost()!!
        // The view model is scoped to the host activity, so views in that activity receive the
        // same instance.
        viewModel = ViewModelProvider(baseActivity, viewModelFactory).get(LatestTrendingTextsViewModel::class.java)
        trendingAdapter = MiniTextCardAdapter()
    }

    override fun initAnalyticsNames() {
        screenName = "page_home"
        viewName = "trending_word"
    }

    override fun bindClickListeners() {
        viewBinding.sectionNetworkContentView.addRetryListener {
            analyticsCenter.sendEvent(screenName, viewName, "click_retry")
            viewModel.refresh()
        }

        viewBinding.sectionNetworkContentView.addLoginListener {
            analyticsCenter.sendEvent(screenName, viewName, "click_login")
            activityCenter.openLogin(findHost()!!)
        }

        // The listener is set only if the adapter already exists. Each tap logs click_word and
        // opens a popup for that text, passing viewName along.
        trendingAdapter?.onItemClick = {
            analyticsCenter.sendEvent(screenName, viewName, "click_word", it.text)
            activityCenter.openTextDetailPopup(findHost()!!, viewName!!, it.text)
        }
    }

    override fun observeViewModel() {
        // The host activity is the lifecycle owner, so updates stop arriving while that activity
        // is not active.
        viewModel.liveData.observe(findHost()!!) {
            renderState(it)
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        viewModel.refresh()
    }

    override fun setupRecyclerView() {
        viewBinding.sectionNetworkContentView.addContentView(viewBinding.recyclerView)
        viewBinding.sectionNetworkContentView.setNoResultHint(null)
        RecyclerViewUtils.setPadding(viewBinding.recyclerView, 0, 0, 0, 10, 0, 0, 0, 0)
        SnapHelper().attachToRecyclerView(viewBinding.recyclerView)
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        RecyclerViewUtils.setFlexboxLayoutManager(viewBinding.recyclerView, 0, 3)
        trendingAdapter.let {
            viewBinding.recyclerView.adapter = it
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        if (enabled) {
            // Only re-enabling a block that has nothing loaded triggers a fetch; disabling does
            // nothing.
            if (!viewModel.hasData()) {
                viewModel.refresh()
            }
        }
    }

    override fun onResume3() {
        // With data present, only the adapter is redrawn; otherwise the list is fetched.
        if (!viewModel.hasData()) {
            viewModel.refresh()
        } else {
            trendingAdapter?.refresh()
        }
    }

    override fun onCoreUserLoginEvent(coreUserLoginEvent: CoreUserLoginEvent) {
        // After a login change, existing data is redrawn from the current value so the login view
        // can give way to content; with no data, a fetch starts.
        if (viewModel.hasData()) {
            renderState(null)
        } else {
            viewModel.refresh()
        }
    }

    // A null state falls back to the view model's current value.
    fun renderState(newState: ViewState<LatestTrendingTextsData>?) {
        val userInfoProvider = userInfo
        // The login check runs before any state is read, so a logged-out user sees the login view
        // even while loading or after a failure.
        if (!userInfoProvider.isLoggedIn()) {
            viewBinding.sectionNetworkContentView.showLoginView()
            return
        }

        val data = newState ?: viewModel.liveData.value
        // If both the passed state and the current value are null, the else branch leaves the view
        // unchanged.
        when (data) {
            is ViewState.Loading -> {
                viewBinding.sectionNetworkContentView.onShowProgress()
            }
            is ViewState.Failure -> {
                viewBinding.sectionNetworkContentView.showRetry(data.message!!)
            }
            is ViewState.Success -> {
                viewBinding.sectionNetworkContentView.showContent()
                // The loaded texts go to the list; nothing else hands them to the adapter.
                trendingAdapter?.setItems(data.data.data)
            }
            else -> {}
        }
    }

    /**
     * -2 and -1 are the Android LayoutParams values for wrap content and match parent.
     */
    override val layoutHeight: Int
        get() = -2

    override val layoutWidth: Int
        get() = -1

    override val lifeCycleObserver: LifecycleObserver?
        get() = null

    override fun isLoginRequired(): Boolean = true
}
