/*
 * Base LinearLayout for custom views that inflates its ViewBinding by reflection on the generic
 * type argument and adds the binding root, centred, at the subclass's layout size. It then runs a
 * long, fixed chain of empty hooks that subclasses override. All of this happens inside the
 * constructor, before subclass fields are initialized. After setup it may register with the host
 * activity's lifecycle and with BusRegistrar, and it forwards window attach, detach and bus
 * callbacks to further no-op hooks. The getCore* accessors hand out CoreKit services and throw
 * when CoreKit has no instance.
 */
package app.base

import app.analytics2.InstallAnalytics
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import app.flow2.AuthManager
import app.bus.BusRegistrar
import app.bus.RalreViaListener
import app.bus.ModeEvent
import com.midalia.core.module.constants.CoreConstant
import app.core3.AppInfo
import app.core3.ViewUtils
import app.image2.ImageLoader
import java.lang.reflect.ParameterizedType
import app.notify.CoreKit
import app.mediacache.MediaCache
import org.garratra.mvvm.view.block.book.FilteredBooksBlockView
import app.prefs.UsageCounterStore
import app.prefs.UserSessionStore
import app.search2.TextSearchHistoryManager
import app.share.ShareHelper
import toast.LayoutProvider
import viewmodel.ViewModelFactory

/**
 * defStyleAttr is stored for obtainStyledAttrs and is not passed on to the LinearLayout
 * constructor.
 */
abstract class BaseView<T : ViewBinding> @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs), LoginEventListener, RalreViaListener {
    /**
     * Assigned in init from inflateViewBinding, so it is already set when initViews and every hook
     * run.
     */
    lateinit var viewBinding: T
    /**
     * Read once in init as the width and height of the binding root's LinearLayout.LayoutParams;
     * changing them later does not resize the root.
     */
    abstract val layoutWidth: Int
    abstract val layoutHeight: Int
    /**
     * Read once in init and added to the lifecycle only if a host activity is found at that
     * moment; a null value registers nothing.
     */
    abstract val lifeCycleObserver: LifecycleObserver?
    var screenName: String? = null
    var viewName: String? = null

    /** Setters under the names some views call. */
    @JvmName("putScreenName") fun setScreenName(name: String?) { screenName = name }
    @JvmName("putViewName") fun setViewName(name: String?) { viewName = name }
    /**
     * Built on first access by ImageLoaderFactory, so whether it is tied to the host activity
     * depends on when it is first read.
     */
    val coreImageLoader: ImageLoader by lazy(ImageLoaderFactory(this))
    /**
     * Kept from the constructor for obtainStyledAttrs; null when the constructor received no
     * attrs.
     */
    private var attributeSet: AttributeSet? = null
    private var styleAttr: Int = 0
    lateinit var contentView: View

    /**
     * This runs before subclass property initializers, so overrides of layoutWidth, layoutHeight,
     * initViews, lifeCycleObserver and the hooks must not read subclass fields set in their declarations.
     */
    init {
        this.attributeSet = attrs
        this.styleAttr = defStyleAttr
        viewBinding = inflateViewBinding()
        contentView = viewBinding.root
        this.gravity = Gravity.CENTER
        this.addView(contentView, LayoutParams(layoutWidth, layoutHeight))
        initViews(contentView)
        var activity = ViewUtils.getHostActivity(this)
        if (activity != null) {
            lifeCycleObserver?.let { activity.lifecycle.addObserver(it) }
        }
    }

    /**
     * Like every getCore* accessor here, this checks CoreKit.instance on each call and throws a
     * RuntimeException with a fixed message while CoreKit is not initialized.
     */
    val application: CoreApplication get() {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.appContext
    }

    fun getCoreActivityCenter(): ShareHelper {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreActivityCenter
    }

    fun getCoreAnalyticsCenter(): InstallAnalytics {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreAnalyticsCenter
    }

    fun getCoreAuthCenter(): AuthManager {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreAuthCenter
    }

    fun getCoreConstant(): CoreConstant {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreConstant
    }

    fun getCoreMediaCacheCenter(): MediaCache {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreMediaCacheCenter
    }

    fun getCoreSearchHistoryCenter(): TextSearchHistoryManager {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreSearchHistoryCenter
    }

    fun getCoreSetting(): UsageCounterStore {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreSetting
    }

    fun getCoreToastCenter(): LayoutProvider {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreToastCenter
    }

    fun getCoreUserInfo(): UserSessionStore {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreUserInfo
    }

    fun getCoreViewModelFactory(): ViewModelFactory {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreViewModelFactory
    }

    /** ViewBinding Helper */
    @Suppress("UNCHECKED_CAST")
    fun inflateViewBinding(): T {
        // Takes the first type argument of the direct superclass, so a subclass must extend
        // BaseView<SomeBinding> directly. If a non-generic class sits in between,
        // genericSuperclass is a plain Class and this cast throws ClassCastException.
        var genericClass = javaClass.genericSuperclass as ParameterizedType
        var className = genericClass.actualTypeArguments[0] as Class<*>
        // Generated ViewBinding classes have a static inflate(LayoutInflater), so invoke gets a
        // null receiver. The root comes back with no parent, and init then adds it to this layout.
        var method = className.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, LayoutInflater.from(context)) as T
    }

    /**
     * Returns null when no attrs were given; otherwise it resolves against the stored
     * defStyleAttr, and the caller owns the TypedArray and should recycle it.
     */
    fun obtainStyledAttrs(attrs: IntArray): TypedArray? {
        return if (attributeSet == null) null else context.theme.obtainStyledAttributes(attributeSet, attrs, styleAttr, 0)
    }

    /**
     * Runs the subclasses' hooks (names, attributes, view model, views, observers, listeners), then
     * invokes all login callbacks once at construction so the view reflects the current state. Bus
     * registration happens only for views that opt in and have a host activity.
     */
    open fun initViews(view: View) {
        // Every hook here runs from init, so the constructor caveat above applies to all of them.
        // The naming hooks run first, before any view, observer or listener hook.
        setNames(); initScreenNames(); initAnalyticsNames(); initScreenInfo(); setScreenInfo(); setScreenNames(); initAnalyticsData(); setTrackingNames()
        // The view model hook comes first: FilteredBooksBlockView makes the adapter its attributes set up there.
        initViewModel(); readAttributes(); initialize(); privateInit()
        // createFragments runs before setupViews, and initAdapter before setupRecyclerView, so an
        // adapter built in initAdapter already exists when setupRecyclerView runs.
        initView(view); onInitViews(view); setupContentView(); createFragments(); setupViews(); initAdapter(); setupRecyclerView(); setupWebView(); scheduleUpdate()
        // Observers are wired only after all the view hooks have run, so their callbacks find the
        // views already set up.
        observeViewModel(); observeData(); onInitObservers()
        bindListeners(); bindClickListeners(); setupClickListeners(); setupListeners(); bindEvents(); bindClickAction(); onRetryClick(); onInitActions(); onInitEvents()
        // These run unconditionally in this order: profile update, login, token refresh, logout,
        // register. A view that overrides both onLogin and onLogout receives both, with logout
        // after login.
        onProfileUpdated()
        onLogin()
        onTokenRefreshed()
        onLogout()
        onRegister()
        // The bus decision comes only from shouldObserveLifecycle, separately from the lifecycle
        // observer added in init.
        if (shouldObserveLifecycle()) {
            if (ViewUtils.getHostActivity(this) == null) {
                // no host activity to register with
                AppInfo.getClassName(this)
                AppInfo.getClassName(this)
            } else {
                // Registration comes after every setup hook, so the view is registered only once
                // its views, observers and listeners are in place.
                BusRegistrar.register(this, ViewUtils.getHostActivity(this)!!)
            }

        }
    }

    /**
     * FilteredBooksBlockView opts in here, the others by overriding this or its other names.
     */
    open fun shouldObserveLifecycle(): Boolean {
        // Example: a subclass that overrides only isLoginRequired to return true gets true here
        // and is registered; one that overrides neither gets false. FilteredBooksBlockView gets
        // true without overriding either.
        return when (this) {
            is FilteredBooksBlockView -> true
            else -> isEventBusEnabled() || isLoginRequired()
        }
    }

    /**
     * Both default to false; either one returning true turns on bus registration through
     * shouldObserveLifecycle.
     */
    open fun isEventBusEnabled(): Boolean = false

    open fun isLoginRequired(): Boolean = false

    /** The subclasses' setup hooks, run in this order by [initViews]. */
    open fun setNames() {}
    open fun setTrackingNames() {}
    open fun initScreenNames() {}
    open fun initAnalyticsNames() {}
    open fun initScreenInfo() {}
    open fun setScreenInfo() {}
    open fun setScreenNames() {}
    open fun initAnalyticsData() {}
    open fun readAttributes() {}
    open fun initViewModel() {}
    open fun initialize() {}
    open fun privateInit() {}
    open fun initView(view: View) {}
    open fun onInitViews(view: View) {}
    open fun setupContentView() {}
    open fun setupViews() {}
    open fun initAdapter() {}
    open fun setupRecyclerView() {}
    open fun setupWebView() {}
    open fun createFragments() {}
    open fun scheduleUpdate() {}
    open fun observeViewModel() {}
    open fun observeData() {}
    open fun onInitObservers() {}
    open fun bindListeners() {}
    open fun bindClickListeners() {}
    open fun setupClickListeners() {}
    open fun setupListeners() {}
    open fun bindEvents() {}
    open fun bindClickAction() {}
    open fun onRetryClick() {}
    open fun onInitActions() {}
    open fun onInitEvents() {}

    /** Brings the view back to its first state (a player's icons and network state). */
    open fun reset() {}

    /** Attach and detach hooks, under the names the subclasses use. */
    override fun onAttachedToWindow() {
        // Attach hooks run after the superclass has attached the view, in the order shown.
        super.onAttachedToWindow()
        onViewAttached(); onAttachedView()
    }

    override fun onDetachedFromWindow() {
        // Detach hooks run before super.onDetachedFromWindow, while the view is still attached, in
        // this fixed order.
        onViewDetached(); onDetachedView(); onViewRecycled(); onViewDestroyed()
        super.onDetachedFromWindow()
    }

    open fun onViewAttached() {}
    open fun onAttachedView() {}
    open fun onViewDetached() {}
    open fun onDetachedView() {}
    open fun onViewRecycled() {}
    open fun onViewDestroyed() {}

    /**
     * Empty overrides; a subclass overrides those it reacts to.
     */
    override fun onEnabledChanged(enabled: Boolean) {
    }

    override fun onTextsUpdated(textIds: List<Int>, updateContent: Boolean) {
    }

    /**
     * Bus callbacks, empty here; subclasses override those they react to.
     */
    override fun onRefresh() {
    }

    override fun onClose() {
    }

    override fun onError() {
    }

    override fun onResume3() {
    }

    override fun onPause3() {
    }

    override fun onStop3() {
    }

    override fun onStart2() {
    }

    /** The mode event, also handed on under its other name. */
    override fun onModeChanged(coreUserLoginEvent: ModeEvent) {
        // Forwards to onCoreUserLoginEvent, so a subclass can override either name. An override of
        // onModeChanged that does not call super leaves onCoreUserLoginEvent uncalled.
        onCoreUserLoginEvent(coreUserLoginEvent)
    }

    open fun onCoreUserLoginEvent(coreUserLoginEvent: ModeEvent) {
    }
}
