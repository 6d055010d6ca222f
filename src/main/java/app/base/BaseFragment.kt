/*
 * Base fragment that inflates its ViewBinding by reflection from the subclass's type argument,
 * then runs a fixed chain of init hooks before returning the binding's root. Shared services are
 * read from the CoreKit singleton once, when each instance is constructed. Subclasses opt in to
 * event bus registration through needsEventBus, which is checked during view setup. On each
 * resume, while autoLoad is on, pageUrl is passed to the analytics tracker's onDeepLink.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.tabs2.TabBookFragment
import app.analytics2.InstallAnalytics
import app.bus.BusRegistrar
import app.bus.RalreViaListener
import app.bus.ModeEvent
import app.image2.ImageLoader
import app.notify.CoreKit
import app.prefs.UsageCounterStore
import app.prefs.UserSessionStore
import app.search2.TextSearchHistoryManager
import com.midalia.core.module.constants.CoreConstant
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import toast.LayoutProvider
import viewmodel.ViewModelFactory as CoreViewModelFactory

/**
 * [CoreFragment]
 *  - 以泛型 ViewBinding 建立畫面的基礎頁面
 *
 */


abstract class CoreFragment<T : androidx.viewbinding.ViewBinding> : app.fragment.BaseFragment(), ActionCallback,
    RalreViaListener {
    /**
     * Assigned in onCreateView; reading it or calling getBinding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: T
    var pageUrl: String? = null
    var pageTitle: String? = null

    /**
     * Set only after setupViews returns, so every init hook still sees false.
     */
    var viewCreated = false
    var attached = false
    var autoLoad = true



    val appConfig: CoreApplication = CoreKit.getInstance().appContext

    val analyticsTracker: InstallAnalytics = CoreKit.getInstance().coreAnalyticsCenter

    val constants: CoreConstant = CoreKit.getInstance().coreConstant

    val networkMonitor: TextSearchHistoryManager = CoreKit.getInstance().coreSearchHistoryCenter

    val preferences: UsageCounterStore = CoreKit.getInstance().coreSetting

    val userSession: LayoutProvider = CoreKit.getInstance().coreToastCenter

    val sessionStore: UserSessionStore = CoreKit.getInstance().coreUserInfo

    val resourceProvider: CoreViewModelFactory = CoreKit.getInstance().coreViewModelFactory

    /**
     * Built on first access, with this fragment passed to the loader.
     */
    val presenter: ImageLoader by lazy { ImageLoader(this) }

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 以泛型參數的 ViewBinding 類別反射呼叫 inflate
        val tClass: Class<*> = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // The cast above needs the direct superclass to carry a concrete binding class, as in a
        // subclass declared CoreFragment<FooBinding>. That class must have a static
        // inflate(LayoutInflater, ViewGroup, boolean), which is invoked with a null receiver and
        // attachToParent false.
        val inflate: Method = tClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)

        viewBinding = inflate.invoke(null, layoutInflater, container, false) as T

        setupViews(inflater, container, savedInstanceState)

        viewCreated = true

        return getBinding().root
    }



    override fun onResume() {
        super.onResume()

        val url = pageUrl
        // Runs on every resume, not just the first, while autoLoad is true and pageUrl is
        // non-empty; the host is passed as null when the activity is not a CoreActivity.
        if (autoLoad && !url.isNullOrEmpty()) {
            analyticsTracker.onDeepLink(getParentListener(), url)
        }
    }

    /**
     * Hooks run in the order data, view, view model, observer, listener, event, and registration
     * with the bus comes after all of them.
     */
    open fun setupViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        initData()
        initView()
        initViewModel()
        initObserver()
        initListener()
        initEvent()

        // eventbus
        if (needsEventBus())
            BusRegistrar.register(this,this)
    }





    open fun initData() {}
    open fun initView() {}
    open fun initViewModel() {}
    open fun initObserver() {}
    open fun initListener() {}
    open fun initEvent() {}

    override fun onTextsUpdated(textIds: List<Int>, isActive: Boolean) {
    }

    override fun onEnabledChanged(enabled: Boolean) {
    }





    override fun onStart2() {
    }

    /**
     * Final and empty, so subclasses cannot react to this callback; the same holds for onRefresh
     * and onClose below.
     */
    final override fun onStop3() {

    }

    override fun onResume3() {
    }

    override fun onPause3() {
    }


    override fun onModeChanged(coreUserLoginEvent: ModeEvent) {
    }



    final override fun onRefresh() {
    }

    final override fun onClose() {
    }

    override fun onError() {
    }



    /**
     * Defaults to true only for TabBookFragment instances; other subclasses must override it to be
     * registered.
     */
    open fun needsEventBus(): Boolean {
        return this is TabBookFragment
    }

    fun getParentListener(): CoreActivity<*>? {
        return getActivity() as? CoreActivity<*>
    }

    fun getBinding(): T {
        return viewBinding
    }

}
