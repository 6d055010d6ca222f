package view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleObserver
import analytics.AnalyticsScreen
import base.AnalyticsTracker
import core.CoreView
import app.events.EventListener
import app.events.RxEventBinder
import factory.ViewModelFactory
import host.findActivity
import app.link.AppNavigator
import org.garratra.constant.Constant
import app.promotion.PromotionHolder
import settings.Setting
import app.toast.ToastLayoutProvider as ToastCenter
import app.core3.findHostActivity
import androidx.viewbinding.ViewBinding

/**
 * Base for custom views that exposes the core services under this app's concrete types.
 */
@Suppress("LeakingThis")
abstract class BaseView<VB : ViewBinding>(context: Context, attrs: AttributeSet) : CoreView<VB>(context, attrs),
    EventListener {

    /**
     * Uses the application context when the view has no host activity; the returned toast may be
     * null.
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
        // Event binding only happens when lifecycle observation is wanted and an activity is
        // found; the second lookup is non-null after this check.
        if (shouldObserveLifecycle() && findActivity() != null) {
            RxEventBinder.bind(this, findActivity()!!)
        }
    }

    abstract override fun getLayoutHeight(): Int

    abstract override fun getLayoutWidth(): Int

    abstract override fun getLifeCycleObserver(): LifecycleObserver

    override fun onRetry() {
    }

    override fun onEmpty() {
    }

    /**
     * Final and empty, so subclasses cannot react to these callbacks.
     */
    final override fun onRefresh2() {
    }

    final override fun onItemsChanged(bookIds: List<*>) {
    }

    override fun onOpen() {
    }

    override fun onClose2() {
    }

    /**
     * Unchecked casts: each throws ClassCastException if the core supplies a different type.
     */
    fun getConstant() = getCoreConstant() as Constant
    
    fun getSetting() = getCoreSetting() as Setting

    fun getToastCenter() = getCoreToastCenter() as ToastCenter

    fun getUserInfo() = getCoreUserInfo() as PromotionHolder

    fun getActivityCenter() = getCoreActivityCenter() as AppNavigator

    fun getAnalyticsCenter() = getCoreAnalyticsCenter() as AnalyticsScreen

    fun getViewModelFactory() = getCoreViewModelFactory() as ViewModelFactory

    fun getImageLoader() = getCoreImageLoader()

    fun getSearchHistoryCenter() = getCoreSearchHistoryCenter()

    /**
     * as? yields null when there is no host activity or it is not an AnalyticsTracker.
     */
    val baseActivityComponent
        get() = findHostActivity() as? AnalyticsTracker
}
