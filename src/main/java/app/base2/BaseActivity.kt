package app.base2

import android.view.View
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import app.base.CoreDialog
import app.bus.BusRegistrar
import app.notify.CoreKit
import app.events.EventListener
import app.events.RxEventBinder
import app.host.HostActivity
import app.image2.ImageLoader
import app.tracker.ScreenTracker
import app.viewmodel.ViewModelFactory

@Suppress("unused")
abstract class BaseActivity<VB : ViewBinding> : CoreDialog<VB>(), EventListener {

    /**
     * The cast to ImageLoader runs on the first read of viewModel and throws ClassCastException if
     * lazyViewModel holds another type.
     */
    val viewModelHolder = lazy { lazyViewModel.value as ImageLoader }

    final override fun onOpen() {
    }

    final override fun onClose() {
    }

    /**
     * The parent step runs first. Then the screen is tracked, and bus and Rx binding happen only
     * when isEventSubscriber is true.
     */
    final override fun ࢤ() {
        super.ࢤ()
        ScreenTracker.track(this)
        if (isEventSubscriber) BusRegistrar.register(this, this)
        if (isEventSubscriber) RxEventBinder.bind(this, this)
    }

    /**
     * The toast context is the first non-null of context, coreActivity and application. Throws if
     * CoreKit.instance is null.
     */
    fun showToast(message: String?, duration: Int = Toast.LENGTH_SHORT): Toast {
        val toaster = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).toaster
        return toaster.showMessage(context ?: coreActivity ?: application, message, duration)
    }

    /**
     * Each of these getters re-reads CoreKit.instance and throws RuntimeException while it is
     * null.
     */
    val coreService
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreService

    val coreSettings
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreSettings

    val constant
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).constant

    val coreNavigator
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreNavigator

    val coreAccount
        get() = (CoreKit.instance ?: throw RuntimeException("initialize Example SDK before use it.")).coreAccount

    val hostActivity
        get() = activity as? HostActivity<*>

    val viewModel get() = viewModelHolder.value

    /**
     * Casts on every access and throws ClassCastException if coreRepository is not a
     * ViewModelFactory.
     */
    val dataBinding get() = coreRepository as ViewModelFactory

    final override fun onRefresh() {}

    /**
     * Unlike the other callbacks, onRetry is left open, so subclasses may override it.
     */
    override fun onRetry() {}

    final override fun onEmpty() {}

    final override fun onItemsChanged(bookIds: List<*>) {}

    final override fun setupViews(view: View, dialog: androidx.appcompat.app.u528?) {
        super.setupViews(view, dialog)
    }
}
