/*
 * Adapts CoreBottomSheetDialog to a smaller hook set. setScreenName, initDependencies,
 * setupRecyclerView, setListeners and observeData each call fixed no-op hooks. onCreate and
 * onResume forward to the onCreate() and onResume2() hooks after the base call. Rx event binding
 * happens in setupViews, and only for TelescopeDialog instances.
 */
package app.base2

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import app.base.CoreBottomSheetDialog
import app.notify.CoreKit
import app.events.EventListener
import app.events.RxEventBinder
import app.base.BaseActivity as HostActivity
import app.image2.ImageLoader
import app.link.AppNavigator
import app.dialog2.TelescopeDialog
import org.garratra.application.DictionaryApplication

@Suppress("unused")
abstract class BaseFragment<VB : ViewBinding> : CoreBottomSheetDialog<VB>(), EventListener {

    /**
     * Read once, when the sheet is constructed.
     */
    val repository = DictionaryApplication.applicationComponent

    val coreService
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreActivityCenter as AppNavigator

    val coreSettings
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreAnalyticsCenter

    val viewModelHolder = lazy { lazyViewModel.value as ImageLoader }

    final override fun onOpen() {
    }

    final override fun onClose() {
    }

    /**
     * Binding follows super.setupViews, and only sheets that are TelescopeDialog instances are
     * bound to RxEventBinder.
     */
    final override fun setupViews(view: View, dialog: Dialog) {
        super.setupViews(view, dialog)
        if (this is TelescopeDialog) RxEventBinder.bind(this, this)
    }

    val hostActivity
        get() = activity as? HostActivity<*>

    final override fun onRefresh() {}

    final override fun onRetry() {}

    final override fun onEmpty() {}

    final override fun onItemsChanged(bookIds: List<*>) {}

    val baseActivity
        get() = hostActivity

    /**
     * Java sees this as requireHostActivity; requireActivity throws IllegalStateException when the
     * sheet has no activity.
     */
    @JvmName("requireHostActivity")
    fun getHostActivity(): Activity = requireActivity()

    /**
     * Returns the inherited screenName.
     */
    fun getNavigationSource(): String? = screenName

    internal val eventTracker
        get() = app.notify.CoreKit.getInstance().coreAnalyticsCenter

    /**
     * Null until a caller sets it; nothing in this class reads it.
     */
    var eventCategory: String? = null

    // ========== hooks the sheets override ==========

    open fun setupScreenName() {}
    open fun initData() {}
    open fun initViews() {}
    open fun updateFeatureText() {}
    open fun bindAlreadyHaveAccountText() {}
    open fun setupListeners() {}
    open fun setupButtons() {}
    open fun observeViewModel() {}
    open fun initObservers() {}
    open fun onCreate() {}
    open fun onResume2() {}

    override fun setScreenName() = setupScreenName()

    override fun initDependencies() = initData()

    /**
     * Runs initViews, then the two text-binding hooks.
     */
    override fun setupRecyclerView() {
        initViews()
        updateFeatureText()
        bindAlreadyHaveAccountText()
    }

    override fun setListeners() {
        setupListeners()
        setupButtons()
    }

    override fun observeData() {
        observeViewModel()
        initObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    override fun onResume() {
        super.onResume()
        onResume2()
    }

    override fun onRefresh2() {}

    override fun onClose2() {}
}
