/*
 * A common base for the app's custom views over the core view. It adds a toast helper, binds the
 * view to its host activity through RxEventBinder, and gives empty defaults for the event and
 * session callbacks. It also offers typed getters over the core services. Each getter casts on
 * every access, so a service of another type throws ClassCastException at that point.
 */
package view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleObserver
import app.analytics2.InstallAnalytics as AnalyticsScreen
import app.base.BaseActivity as AnalyticsTracker
import app.base.BaseView as CoreView
import app.events.EventListener
import app.events.RxEventBinder
import viewmodel.ViewModelFactory
import app.core3.findHostActivity as findActivity
import app.link.AppNavigator
import org.garratra.constant.Constant
import app.prefs.UserSessionStore as PromotionHolder
import app.prefs.UsageCounterStore as Setting
import toast.LayoutProvider as ToastCenter
import app.core3.findHostActivity
import androidx.viewbinding.ViewBinding

@Suppress("LeakingThis")
abstract class BaseView<VB : ViewBinding>(context: Context, attrs: AttributeSet) : CoreView<VB>(context, attrs),
    EventListener {

    /**
     * Falls back to the application context when the view has no host activity.
     */
    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT): Toast? {
        return getCoreToastCenter()
            .makeToast(
                findHostActivity()
                    ?: application, message, duration
            )
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // The view is bound only when the subclass opts in and an activity is found; a view
        // outside an activity is not bound.
        if (shouldObserveLifecycle() && findActivity() != null) {
            RxEventBinder.bind(this, findActivity()!!)
        }
    }

    override fun onRetry() {
    }

    override fun onEmpty() {
    }

    /**
     * Empty; subclasses that react to a refresh override it.
     */
    override fun onRefresh2() {
    }

    /**
     * This method is final, so no subclass can react to item changes through this callback.
     */
    final override fun onItemsChanged(bookIds: List<*>) {
    }

    override fun onOpen() {
    }

    override fun onClose2() {
    }

    /** The login callbacks; views that follow the session override them. */
    override fun onLogin() {
    }

    override fun onLogout() {
    }

    override fun onRegister() {
    }

    override fun onProfileUpdated() {
    }

    override fun onTokenRefreshed() {
    }

    val constant get() = getCoreConstant() as Constant
    
    val setting get() = getCoreSetting() as Setting

    val toastCenter get() = getCoreToastCenter() as ToastCenter

    val userInfo get() = getCoreUserInfo() as PromotionHolder

    val activityCenter get() = getCoreActivityCenter() as AppNavigator

    val analyticsCenter get() = getCoreAnalyticsCenter() as AnalyticsScreen

    val viewModelFactory get() = getCoreViewModelFactory() as ViewModelFactory

    val imageLoader get() = coreImageLoader

    val searchHistoryCenter get() = getCoreSearchHistoryCenter()

    /**
     * This is a safe cast: it gives null when the host activity is not that base activity type,
     * and baseActivity returns the same value.
     */
    val baseActivityComponent
        get() = findHostActivity() as? AnalyticsTracker<*>

    val baseActivity get() = baseActivityComponent

    /**
     * The same object as viewBinding, typed as VB.
     */
    val binding: VB get() = viewBinding

    /** Other name of [obtainStyledAttrs]. */
    fun obtainAttributes(attrs: IntArray) = obtainStyledAttrs(attrs)
}
