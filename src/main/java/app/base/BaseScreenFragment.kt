/*
 * Turns CoreFragment's setup and lifecycle callbacks into rows of empty hooks that subclasses
 * override under whichever name they use, and calls each row in a fixed order. Alongside the hooks
 * it keeps page flags: whether the page has started, whether it is shown, whether loading ran, and
 * whether it was rebuilt from saved state. Most accessors are aliases, with several names leading
 * to the same binding, navigator, tracker or factory, mostly read from CoreKit.getInstance() on
 * each access. One CompositeDisposable lives as long as the fragment; it is cleared each time the
 * view is destroyed and disposed when the fragment is destroyed.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.bus.ModeEvent
import app.image2.ImageLoader
import app.link.AppNavigator
import app.notify.CoreKit
import app.prefs.UserSessionStore
import app.promotion.PromotionPreferences
import app.search2.TextSearchHistoryManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the app's fragments: tabs, pages and lists. [CoreFragment] inflates the binding; the hooks
 * then run as screen name, arguments, view model, views and observers, listeners, then loading. Start, stop,
 * pause, hide and destroy are handed to the matching hooks.
 */
abstract class BaseFragment<T : ViewBinding> : CoreFragment<T>() {

    /**
     * JvmName keeps this property's getter from clashing on the JVM with the inherited
     * getBinding() it reads.
     */
    val binding: T
        @JvmName("getBindingOfPage") get() = getBinding()

    val imageLoader: ImageLoader
        get() = presenter

    /**
     * Null when the fragment is detached or its host is not a BaseActivity, since the safe cast
     * returns null instead of throwing.
     */
    val baseActivity: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    fun baseActivity(): BaseActivity<*>? = baseActivity

    val parentListener: CoreActivity<*>?
        @JvmName("getParentListenerOfPage") get() = getParentListener()

    val coreActivity: CoreActivity<*>?
        get() = getParentListener()

    /**
     * The as cast throws ClassCastException on every access if CoreKit's activity center is not an
     * AppNavigator; navigator and router go through this getter too.
     */
    val appNavigator: AppNavigator
        get() = CoreKit.getInstance().coreActivityCenter as AppNavigator

    fun appNavigator(): AppNavigator = appNavigator

    val navigator: AppNavigator
        get() = appNavigator

    val router: AppNavigator
        get() = appNavigator

    val appContext: CoreApplication
        get() = appConfig

    val constant
        get() = constants

    internal val tracker
        get() = analyticsTracker

    internal val analyticsScreen
        get() = analyticsTracker

    internal val analytics
        get() = analyticsTracker

    val promotionHolder: UserSessionStore
        get() = sessionStore

    val viewModelFactory: ViewModelProvider.Factory
        get() = CoreKit.getInstance().coreViewModelFactory

    /**
     * Created once per fragment instance, not once per view, so it outlives view recreation;
     * onDestroyView clears it and onDestroy disposes it.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Other names of [pageUrl], the name the page is reported under.
     */
    open var screenName: String?
        get() = pageUrl
        set(value) {
            pageUrl = value
        }

    var pageName: String?
        get() = pageUrl
        set(value) {
            pageUrl = value
        }

    var argScreenName: String? = null

    /**
     * Whether the page is reported on resume; another name of [autoLoad].
     */
    var autoTrackScreen: Boolean
        get() = autoLoad
        set(value) {
            autoLoad = value
        }

    var screenType: String? = null

    fun imageLoader(): ImageLoader = imageLoader

    val searchHistoryManager: TextSearchHistoryManager
        get() = networkMonitor

    /**
     * Cast with as, so a CoreKit setting of any other type throws ClassCastException here.
     */
    val promotionPreferences: PromotionPreferences
        get() = CoreKit.getInstance().coreSetting as PromotionPreferences

    var isStarted = false
    var isEnabled = true
    var searchTextTimes = 0
    var isLoaded = false
    var isPageShown = false
    var keepAlive = true

    /**
     * Turns false once onDestroyView has run its release hooks, even though the view is still
     * attached during the rest of the teardown, because viewCreated is reset there.
     */
    val isViewReady: Boolean
        get() = viewCreated && view != null

    val isViewCreated: Boolean
        get() = viewCreated

    fun viewCreated() = viewCreated

    /**
     * Set at each view setup from whether savedInstanceState was non-null, and false until the
     * first view is built.
     */
    private var restored = false

    fun wasRestored() = restored

    fun showToast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    // ========== hooks ==========

    open fun onAttach() {}
    open fun onCreate() {}
    open fun onViewCreated() {}
    override fun onShare() {}
    override fun onReport() {}
    override fun onCopy() {}
    override fun onSave() {}
    override fun onDelete() {}
    override fun onCancel() {}

    open fun setupScreenName() {}
    open fun initPageInfo() {}
    open fun initPageConfig() {}
    open fun initPageDefaults() {}
    open fun initFlags() {}
    open fun setAttached() {}
    open fun readArguments() {}
    open fun parseArguments() {}
    open fun disableAutoLoad() {}
    /**
     * Returning false skips only setupViewModels; createDialogs still runs in initViewModel.
     */
    open fun useViewModel(): Boolean = true
    open fun setupViewModels() {}
    open fun createDialogs() {}
    open fun onInflateLayout(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?) {}
    open fun onInflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {}
    open fun onViewInflated(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun setUpViews() {}
    open fun onSetupViews() {}
    open fun bindView() {}
    open fun setupAdapter() {}
    open fun setupRecyclerView() {}
    open fun setupHistoryList() {}
    open fun setupIcons() {}
    open fun setupFragments() {}
    open fun initFragments() {}
    open fun applyDetailText() {}
    open fun bindListeners() {}
    open fun bindClickListeners() {}
    open fun setupListeners() {}
    open fun setupClickListeners() {}
    open fun initListeners() {}
    open fun observeViewModel() {}
    open fun observeData() {}
    open fun subscribeToData() {}
    open fun onPreload() {}
    open fun onPrepare() {}
    open fun onBindData() {}
    open fun loadData() {}
    open fun onStartHook() {}
    open fun onPageStart() {}
    open fun refreshOnStart() {}
    open fun refreshIfReady() {}
    open fun reloadIfNeeded() {}
    open fun refreshContent() {}
    open fun onResumeSearch() {}
    open fun onStopHook() {}
    open fun onPageStop() {}
    open fun onPauseHook() {}
    open fun onPageEnd() {}
    open fun onSaveHook() {}
    open fun onVisible() {}
    open fun onHidden() {}
    open fun onPageHidden() {}
    open fun containerMarkNotVisible() {}
    open fun onVisibilityChanged(isVisible: Boolean) {}
    open fun onUserVisibilityChanged(isVisibleToUser: Boolean) {}
    open fun onViewDestroyed() {}
    open fun releaseView() {}
    open fun release() {}
    open fun onDestroyed() {}
    open fun onUserLoginEvent(coreUserLoginEvent: ModeEvent) {}
    open fun isUseAnimation(): Boolean = false
    open fun shouldRetain(): Boolean = false
    open fun isRetainable(): Boolean = false
    open fun isTabRoot(): Boolean = false
    open fun isLoginRequired(): Boolean = false

    /** A page that needs login hears the login events, as a view that needs login does (BaseView). */
    override fun needsEventBus(): Boolean = super.needsEventBus() || isLoginRequired()
    open fun isBackHandled(): Boolean = false
    open val isPageTrackable: Boolean = true

    /** The inflate hooks run after the init steps: their overrides read the view models those steps create. */
    override fun setupViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        restored = savedInstanceState != null
        super.setupViews(inflater, container, savedInstanceState)
        onInflateLayout(inflater, container, savedInstanceState)
        onInflateView(inflater, container, savedInstanceState)
        onViewInflated(inflater, container, savedInstanceState)
    }

    /**
     * The argument hooks run after the screen-name hooks and before disableAutoLoad, so an
     * override of disableAutoLoad can read the parsed arguments.
     */
    override fun initData() {
        setupScreenName()
        initPageInfo()
        initPageConfig()
        initPageDefaults()
        initFlags()
        setAttached()
        readArguments()
        parseArguments()
        disableAutoLoad()
    }

    override fun initViewModel() {
        if (useViewModel()) setupViewModels()
        createDialogs()
    }

    /**
     * Views are set up after the view model, since their adapters come from it, then observed.
     */
    override fun initObserver() {
        initViews()
        setupViews()
        setUpViews()
        onSetupViews()
        bindView()
        setupAdapter()
        setupRecyclerView()
        setupHistoryList()
        setupIcons()
        setupFragments()
        initFragments()
        applyDetailText()
        observeViewModel()
        observeData()
        subscribeToData()
    }

    /**
     * The five listener hooks run in this order each time initListener is called.
     */
    override fun initListener() {
        bindListeners()
        bindClickListeners()
        setupListeners()
        setupClickListeners()
        initListeners()
    }

    override fun initEvent() {
        onPreload()
        onPrepare()
        onBindData()
        loadData()
        // Set as soon as the loading hooks return, whether or not any request they started has
        // answered, so it means loading began, not that it finished.
        isLoaded = true
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Null when there are no arguments or no string under that key; it is read before the
        // onAttach hook so that the hook can use it.
        argScreenName = arguments?.getString("intent_screen_name")
        onAttach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // Set before the start hooks run and cleared before the stop hooks run, so both sets of
        // hooks see the new state.
        isStarted = true
        onStartHook()
        onPageStart()
        refreshOnStart()
    }

    override fun onResume() {
        super.onResume()
        // A page resumed while hidden stays marked as not shown; onHiddenChanged updates the flag
        // after that.
        isPageShown = !isHidden
        refreshIfReady()
        reloadIfNeeded()
        refreshContent()
        onResumeSearch()
    }

    override fun onPause() {
        super.onPause()
        onPauseHook()
        onPageEnd()
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        onStopHook()
        onPageStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        onSaveHook()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag changes before any hook runs. Hiding calls three hooks and showing calls only
        // onVisible, then both paths pass the new visibility to the two visibility callbacks, true
        // for shown.
        isPageShown = !hidden
        if (hidden) {
            onHidden()
            onPageHidden()
            containerMarkNotVisible()
        } else {
            onVisible()
        }
        onVisibilityChanged(!hidden)
        onUserVisibilityChanged(!hidden)
    }

    /**
     * Login events reach the page only through this forward, and needsEventBus decides whether
     * they are delivered at all.
     */
    override fun onModeChanged(coreUserLoginEvent: ModeEvent) = onUserLoginEvent(coreUserLoginEvent)

    override fun onDestroyView() {
        // clear disposes this view's subscriptions but keeps the container usable for the next
        // view; the dispose in onDestroy does not.
        compositeDisposable.clear()
        onViewDestroyed()
        releaseView()
        release()
        // Reset after the release hooks, so they still see viewCreated unchanged, and before
        // super, so the rest of the teardown sees the view as gone.
        viewCreated = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        onDestroyed()
        // Once disposed, RxJava disposes anything added to the container at once, so subscriptions
        // added in onDestroyed are cut here as well.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
