/*
 * Shows the daily picks on the home page as a horizontal strip that snaps to the centre, loops,
 * and moves on a timer while the view is on screen. initViewModel gets the view model and adapter
 * from the host activity, and both are lateinit, so it has to run before observeData and
 * loadDailyPicks. observeData passes the view model's LiveData to a MultiStateObserver.
 * loadDailyPicks restarts the loader on first load, on retry, on re-enable while in the retry
 * state, on a mode change and on error. ImagesAdapter and the snap listener both read the shared
 * items list and map every position back into it with a modulo.
 */
package org.garratra.mvvm.view.block.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import view.BaseView
import app.bus.ModeEvent
import app.ui.callbacks.EvraNorTouchListener
import app.ui.callbacks.MultiStateObserver
import evranor.EvraNorViewHolder
import app.evranor.EvraNorData
import app.handler.LambdaHandler
import app.util.shrunk.findHost
import java.util.concurrent.TimeUnit
import app.rx.CombinedLoader
import app.rx.CombinedLoader as LoaderCallback
import org.garratra.dict.databinding.ViewBlockEvraNorBinding
import recycler.RecyclerViewUtils
import app.state.BookListStore
import app.core3.LocaleUtils as DimenUtils
import utils.LogUtils
import app.viewmodel2.BookManagerViewModel as EvraNorBlockViewModel
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import android.view.Gravity
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import l5.LinearSnapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.schedulers.Schedulers

class EvraNorBlockView(context: Context, attrs: AttributeSet) : BaseView<ViewBlockEvraNorBinding>(context, attrs) {

    /**
     * Set in initViewModel. The retry listener, observeData and loadDailyPicks all use it, so they
     * fail if they run first.
     */
    lateinit var blockViewModel:        EvraNorBlockViewModel
    lateinit var imagesAdapter:         ImagesAdapter
    /**
     * Read by both the adapter and the snap listener. When it is null or empty, there are no rows
     * and no impressions are sent.
     */
    @JvmField var items:                List<EvraNorData.EvraNorItem>? = null
    @JvmField var snapHelper:           LinearSnapper?       = null
    /**
     * Keeps the current auto-scroll subscription so that stopAutoScroll, or a later
     * startAutoScroll, can dispose it.
     */
    var scrollTimer:                    LambdaObserver<*>?      = null
    /**
     * Ids of items already reported as an impression. The contains check means each id is sent
     * only once.
     */
    val indexList                       = ArrayList<Int>()
    @JvmField
    var childViews                      = ArrayList<View>()

    override val layoutWidth: Int           get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val layoutHeight: Int          get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initViewModel() {
        // The !! throws if findHost finds no host activity. The view model is scoped to that
        // activity's ViewModelStore, so other views that ask for the same class there share the
        // same instance.
        val baseActivity = findHost(this)!!
        blockViewModel = ViewModelProvider(baseActivity.viewModelStore, viewModelFactory).get(EvraNorBlockViewModel::class.java)
        imagesAdapter = ImagesAdapter()
    }

    override val lifeCycleObserver: LifecycleObserver? get() = null

    override fun initScreenNames() {
        screenName   = "page_home"
        viewName     = "daily_pick"
    }

    override fun shouldObserveLifecycle() = true

    override fun bindListeners() {
        viewBinding.sectionNetworkContentView.addRetryListener     { analyticsCenter.sendEvent(screenName, viewName, "click_retry");  loadDailyPicks() }
        viewBinding.recyclerView.setOnTouchListener(EvraNorTouchListener(this)) }

    override fun onEnabledChanged(enabled: Boolean) {
        if (enabled) { if (viewBinding.sectionNetworkContentView.isRetryState()) { loadDailyPicks() } } }

    override fun observeData() {
        // The cast to LiveData<Any?> lets the general MultiStateObserver observe it. The host
        // activity is the lifecycle owner, so delivery follows that activity's lifecycle.
        val data = blockViewModel.managerLazyValue.value as LiveData<Any?>
        data.observe(findHost(this)!!, MultiStateObserver(this, 0)) }

    override fun setupRecyclerView() {
        RecyclerViewUtils.setHorizontalGapPadding(viewBinding.recyclerView, 0, 3)
        RecyclerViewUtils.setHorizontalPagePadding(viewBinding.recyclerView, 16, 16, 0, 10, 0, 0, 0, 0)

        val helper = LinearSnapper(Gravity.CENTER)
        // A fling can move at most 296 dp, converted to pixels by dpToPx.
        helper.setMaxFlingDistance(DimenUtils.dpToPx(application, 296))
        helper.setMaxFlingSizeFraction(-1.0f)
        snapHelper = helper
        helper.attachToRecyclerView(viewBinding.recyclerView)

        // With 3 items, a snap to position 7 reports item 7 % 3 = 1. This is the same item the
        // adapter bound at that position.
        snapHelper!!.setSnapListener { position ->
            // Each pick is reported as an impression once; positions wrap over the looping list.
            val item = items?.takeIf { it.isNotEmpty() }?.let { it[position % it.size] } ?: return@setSnapListener
            if (!indexList.contains(item.id)) {
                indexList.add(item.id)
                analyticsCenter.sendEvent(screenName, viewName, "impression", item.title)
            }
        }
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        viewBinding.recyclerView.adapter = imagesAdapter
        // The recycler view becomes the container's content and is shown right away, before any
        // data has loaded.
        viewBinding.sectionNetworkContentView.addContentView(viewBinding.recyclerView)
        viewBinding.sectionNetworkContentView.showContent()
    }

    override fun initViews(view: View) {
        super.initViews(view)
        loadDailyPicks()
    }

    fun loadDailyPicks() {
        // Any request still held by the loader is cancelled before a new one is made with a
        // callback wrapping the same loader.
        val loader = blockViewModel.managerLazy.value.loader
        loader.cancelRequest()
        loader.request(true, LoaderCallback(loader))
    }

    fun startAutoScroll() {
        // Repeated visibility callbacks call this again, so an earlier scrollTimer is handed to
        // DisposableHelper.dispose first rather than just overwritten.
        if (scrollTimer != null && !scrollTimer!!.isDisposed) {
            scrollTimer?.let { DisposableHelper.dispose(it) }
        }
        // Ticks every 4000 ms on the computation scheduler and delivers each tick on the main
        // thread. LambdaHandler(this, 10) then runs after each tick.
        val observable = Observable
                .interval(4000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        // The ticks have no consumer of their own. The subscription is kept only so it can be
        // disposed.
        scrollTimer = observable.doAfterNext(LambdaHandler(this, 10)).subscribe() as LambdaObserver<*>
    }

    fun stopAutoScroll() {
        LogUtils.logView(this)
        // The null and isDisposed checks make this do nothing if called twice, or if called before
        // any start.
        if (scrollTimer != null && !scrollTimer!!.isDisposed) {
            scrollTimer?.let { DisposableHelper.dispose(it) }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Whether this view is actually shown (itself and all ancestors) decides, not the changed view passed in.
        if (isShown) startAutoScroll() else stopAutoScroll()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // The aggregated visibility passed in decides.
        if (isVisible) startAutoScroll() else stopAutoScroll()
    }

    /**
     * Does nothing when there are no items. Otherwise it moves one position past the first visible
     * item: if item 7 is first visible, it scrolls to 8.
     */
    fun setOnHiddenChanged(hidden: Boolean) {
        if (items == null) return
        if (items!!.isEmpty()) return
        val lm = viewBinding.recyclerView.layoutManager
        val gridLayoutManager = lm as? GridLayoutManager
        // A layout manager that is not a GridLayoutManager gives -1, so scrollToPosition is not called.
        var i = gridLayoutManager?.findFirstVisibleItemPosition() ?: -1
        if (i >= 0) viewBinding.recyclerView.scrollToPosition(i + 1)}

    override fun onModeChanged(coreUserLoginEvent: ModeEvent) { loadDailyPicks() }

    override fun onError() { loadDailyPicks() }

    inner class ImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val blockView get() = this@EvraNorBlockView

        /**
         * Both click handlers get this adapter, and the adapter exposes the outer view through
         * blockView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                EvraNorViewHolder(parent).apply {
                    onFlagClick = EvraNorItemClickHandler(this@ImagesAdapter)
                    onItemClick = EvraNorPackageClickHandler(this@ImagesAdapter)
                }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val h = holder as EvraNorViewHolder
            // Positions past the list length wrap around. With 4 items, position 4999 shows item
            // 4999 % 4 = 3. The !! reads rely on getItemCount having returned a non-zero count,
            // which only happens when items is non-null.
            val item = items!![position % items!!.size]
            h.item = item
            imageLoader.load(item.imageUrl, h.viewBinding.ivPic, 6)
        }

        // In order to loop.
        override fun getItemCount(): Int {
            // Null or empty items give 0 rows and a single item gives one row. Two or more items are spread
            // over 5000 positions so the list can keep scrolling.
            var count = 0
            if (items != null) {
                if (items!!.size == 1) count = 1
                else if (items!!.size > 1) count = 5000
            }
            return count
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
