/*
 * Adapts CoreDialog to many small no-op hooks. Each overridden step (setScreenName,
 * initDependencies, setupRecyclerView, setListeners, observeData and onShow) calls its own fixed
 * sequence of hooks, so a dialog overrides only the ones it needs. Many properties are aliases:
 * several names read the same activity, tag, label or CoreKit center. The CoreKit getters resolve
 * the singleton on every access. Showing takes two calls: attach, showDialog(fm, tag) or setup
 * stores the FragmentManager and tag, then display or showDialog() shows the dialog.
 */
package app.base2

import app.promotion.PromotionHolder
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import app.base.CoreApplication
import app.base.CoreDialog
import app.bus.BusRegistrar
import app.notify.CoreKit
import app.events.EventListener
import app.events.RxEventBinder
import app.base.BaseActivity as HostActivity
import app.image2.ImageLoader
import app.link.AppNavigator
import app.promotion.PromotionPreferences
import app.tracker.ScreenTracker
import viewmodel.ViewModelFactory

/**
 * Dialogs cannot override the final members below (onClose, onRefresh, onEmpty, onItemsChanged and
 * setupViews(view, dialog)); they override the open hooks instead.
 */
@Suppress("unused")
abstract class BaseActivity<VB : ViewBinding> : CoreDialog<VB>(), EventListener {

    /**
     * The cast to ImageLoader runs on the first read of value and its result is cached, so a wrong
     * type throws ClassCastException at that first access, not at construction.
     */
    val viewModelHolder = lazy { lazyViewModel.value as ImageLoader }

    /**
     * Open and empty; onShow calls it after loadData and show on every display.
     */
    override fun onOpen() {
    }

    final override fun onClose() {
    }

    /**
     * onStartHook runs after super.onStart but before ScreenTracker.track and before any
     * registration. The bus and Rx bindings happen only while isEventSubscriber() returns true.
     */
    final override fun onStart() {
        super.onStart()
        onStartHook()
        ScreenTracker.track(this)
        if (isEventSubscriber()) BusRegistrar.register(this, this)
        if (isEventSubscriber()) RxEventBinder.bind(this, this)
    }

    /**
     * Throws RuntimeException when CoreKit has no instance. The context falls back from the
     * fragment context to the activity to coreConfig, and a null message becomes an empty string.
     * The toast is already showing when it is returned.
     */
    fun showToast(message: String?, duration: Int = Toast.LENGTH_SHORT): Toast {
        val toaster = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreToastCenter
        return toaster.createToast(context ?: coreActivity ?: application, message.orEmpty(), duration).apply { show() }
    }

    /** The state observers' name for isCancelable: false while a request runs, true once it ends. */
    fun setLoading(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /**
     * Each CoreKit getter here reads CoreKit.instance on every access and throws RuntimeException
     * while it is null. Each as cast throws ClassCastException if the center has another type.
     */
    val coreService
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreActivityCenter as AppNavigator

    val coreSettings
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreAnalyticsCenter

    val constant
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreConstant as org.garratra.constant.Constant

    /**
     * Returns CoreKit's coreSetting as PromotionPreferences, the center that promotionPreferences
     * also reads through getInstance().
     */
    val coreNavigator
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreSetting as PromotionPreferences

    val coreAccount
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreUserInfo

    val hostActivity
        /**
         * Null when the dialog is detached or its activity is not an app.base.BaseActivity. Java
         * callers see this getter as getHostActivityOfDialog.
         */
        @JvmName("getHostActivityOfDialog") get() = activity as? HostActivity<*>

    private val viewModel get() = viewModelHolder.value

    val dataBinding get() = coreRepository as ViewModelFactory

    final override fun onRefresh() {}

    /**
     * Unlike its neighbours, onRetry is not final, so a dialog may override it.
     */
    override fun onRetry() {}

    final override fun onEmpty() {}

    final override fun onItemsChanged(bookIds: List<*>) {}

    /**
     * This override only delegates, so view setup belongs in the no-argument setupViews hook,
     * which setupRecyclerView calls.
     */
    final override fun setupViews(view: View, dialog: androidx.appcompat.app.AlertDialog) {
        super.setupViews(view, dialog)
    }

    // ========== members the dialogs use ==========

    val coreActivity
        get() = activity

    val currentActivity
        get() = activity

    /**
     * Returns coreConfig; showToast uses it as its last context fallback.
     */
    val application: CoreApplication
        get() = coreConfig

    /**
     * requireContext throws IllegalStateException when the dialog is not attached.
     */
    val attached: Context
        get() = requireContext()

    /**
     * Returns presenter, not viewModelHolder's cast of lazyViewModel.
     */
    val imageLoader: ImageLoader
        get() = presenter

    /**
     * These members use CoreKit.getInstance() instead of the nullable instance. analyticsSink,
     * analyticsScreen and analyticsCenter() all return this getter's value.
     */
    internal val analytics
        get() = app.notify.CoreKit.getInstance().coreAnalyticsCenter

    internal val analyticsSink
        get() = analytics

    internal val analyticsScreen
        get() = analytics

    @JvmName("analyticsCenter")
    internal fun getAnalytics() = analytics

    /**
     * Reads the same coreActivityCenter that coreService casts; router is an alias for it.
     */
    val navigator: AppNavigator
        get() = app.notify.CoreKit.getInstance().coreActivityCenter as AppNavigator

    val router: AppNavigator
        get() = navigator

    val viewModelFactory: ViewModelProvider.Factory
        get() = app.notify.CoreKit.getInstance().coreViewModelFactory

    val promotionPreferences: PromotionPreferences
        get() = app.notify.CoreKit.getInstance().coreSetting as PromotionPreferences

    val baseActivity: HostActivity<*>?
        get() = hostActivity

    val hostFragment: HostActivity<*>?
        get() = hostActivity

    /**
     * The screen that opened the dialog is its tag; the dialog's own name is its label.
     */
    val sourceScreen: String?
        get() = tag

    /**
     * pageName and TAG return tag, as sourceScreen does. screenName, LABEL, analyticsScreenName
     * and pageLabel all read label, and the three setters write that same label, so the last write
     * wins.
     */
    val pageName: String?
        get() = tag

    var screenName: String?
        get() = label
        set(value) {
            label = value
        }

    val pageLabel: String?
        get() = label

    val TAG: String?
        get() = tag

    var LABEL: String?
        get() = label
        set(value) {
            label = value
        }

    /**
     * Casts coreUserInfo, which coreAccount returns uncast, to PromotionHolder.
     */
    val mPromotionHolder: PromotionHolder
        get() = app.notify.CoreKit.getInstance().coreUserInfo as PromotionHolder

    var analyticsScreenName: String?
        get() = label
        set(value) {
            label = value
        }

    val coreConstant
        get() = constant

    /**
     * Stores where the dialog is shown, for a later showDialog.
     */
    fun attach(fragmentManager: FragmentManager, tag: String?) = storeShowArgs(fragmentManager, tag)

    /** attach under the name the book dialogs call: stores where the dialog goes; showDialog() shows it. */
    fun showDialog(fragmentManager: FragmentManager, tag: String?) = storeShowArgs(fragmentManager, tag)

    // ========== hooks the dialogs override ==========

    open fun initScreenName() {}
    /**
     * The hooks from here to show() do nothing by default. When each one runs is set by the step
     * that calls it: loadData runs from onShow, onStartHook from onStart, onAttach and onHidden
     * from the attach and dismiss callbacks.
     */
    open fun initPageName() {}
    open fun initEventName() {}
    open fun initTag() {}
    open fun initArguments() {}
    open fun setupLabel() {}
    open fun setAnalyticsScreen() {}
    open fun initData() {}
    open fun initViewModel() {}
    open fun setupViewModel() {}
    open fun initComponents() {}
    open fun onCreated() {}
    open fun onInit() {}
    open fun setupLayout() {}
    open fun setupContentView() {}
    open fun setupContent() {}
    open fun bindContent() {}
    open fun bindLoadingLayout() {}
    open fun disableCancel() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun bindListeners() {}
    open fun bindClickListeners() {}
    open fun setupListeners() {}
    open fun setupClickListeners() {}
    open fun setupButtons() {}
    open fun initListeners() {}
    open fun bindCancelAction() {}
    open fun observeViewModel() {}
    open fun observeState() {}
    open fun initObservers() {}
    open fun onPrepare() {}
    open fun loadData() {}
    open fun loadWord() {}
    open fun refreshSelection() {}
    open fun onShown() {}
    open fun showWithAnalytics() {}
    open fun onStartHook() {}
    open fun onAttach() {}
    open fun onHidden() {}
    /**
     * getWidthMode returns getViewWidthMode, which defaults to layoutMode, so overriding either
     * one changes the width mode; the default is 0.
     */
    open fun layoutMode(): Int = 0
    open fun getViewWidthMode(): Int = layoutMode()
    /**
     * isFullScreen returns this value.
     */
    open fun isBottomSheet(): Boolean = false

    /**
     * A per-show hook, run from onShow: TextFilterDialog restores its applied selections in it.
     */
    open fun show() {}

    override fun getWidthMode(): Int = getViewWidthMode()

    override fun isFullScreen(): Boolean = isBottomSheet()

    override fun setScreenName() {
        initScreenName()
        initPageName()
        initEventName()
        initTag()
        initArguments()
        setupLabel()
        setAnalyticsScreen()
    }

    /**
     * initData runs first, so the view-model hooks after it can use what it set.
     */
    override fun initDependencies() {
        initData()
        initViewModel()
        setupViewModel()
        initComponents()
    }

    /**
     * Runs ten view hooks, from onCreated to the no-argument setupViews.
     */
    override fun setupRecyclerView() {
        onCreated()
        onInit()
        setupLayout()
        setupContentView()
        setupContent()
        bindContent()
        bindLoadingLayout()
        disableCancel()
        initViews()
        setupViews()
    }

    override fun setListeners() {
        bindListeners()
        bindClickListeners()
        setupListeners()
        setupClickListeners()
        setupButtons()
        initListeners()
        bindCancelAction()
    }

    /**
     * Observers are registered before onPrepare, loadWord and refreshSelection, so results those
     * calls produce find them in place.
     */
    override fun observeData() {
        observeViewModel()
        observeState()
        initObservers()
        onPrepare()
        loadWord()
        refreshSelection()
    }

    /**
     * Runs last in onShow, after showWithAnalytics.
     */
    open fun applyUpdateMode() {}

    /**
     * Every show after the first finds the view already built, so onOpen refreshes it. loadData
     * runs on each show, while the dialog is showing, so it reads what the screen set just before.
     */
    override fun onShow() {
        loadData()
        show()
        onOpen()
        onShown()
        showWithAnalytics()
        applyUpdateMode()
    }

    /**
     * Shows the dialog with the FragmentManager and tag stored earlier by attach, showDialog(fm,
     * tag) or setup.
     */
    fun display() = showDialog()

    /**
     * A third name for storeShowArgs that only stores the FragmentManager and tag; nothing appears
     * until display or showDialog() runs.
     */
    fun setup(fragmentManager: FragmentManager, tag: String?) = storeShowArgs(fragmentManager, tag)

    /**
     * The no-argument hook runs after the base attach, so the context is already set when it runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttach()
    }

    /**
     * onHidden runs after the base dismiss handling, on every dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onHidden()
    }

    override fun onRefresh2() {}

    override fun onClose2() {}

    override fun onError() {}
}
