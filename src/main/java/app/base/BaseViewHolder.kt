/*
 * RecyclerView holder base that keeps its ViewBinding and copies CoreKit services into fields
 * once, at construction. It adds a position getter that turns a negative position into null, and
 * it finds the host activity from the item view through ViewUtils.
 */
package app.base

import app.analytics2.InstallAnalytics
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.midalia.core.module.constants.CoreConstant
import app.core3.ViewUtils
import app.notify.CoreKit
import app.prefs.UsageCounterStore
import app.prefs.UserSessionStore
import app.search2.TextSearchHistoryManager
import toast.LayoutProvider

open class BaseViewHolder<out T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each field is read from CoreKit.getInstance() once per holder, so a recycled holder keeps
     * the same service references it got when it was created.
     */
    val application: CoreApplication = CoreKit.getInstance().appContext
    val analyticsCenter: InstallAnalytics = CoreKit.getInstance().coreAnalyticsCenter
    val constant: CoreConstant = CoreKit.getInstance().coreConstant
    private val searchHistoryCenter: TextSearchHistoryManager = CoreKit.getInstance().coreSearchHistoryCenter
    private val setting: UsageCounterStore = CoreKit.getInstance().coreSetting
    private val toastCenter: LayoutProvider = CoreKit.getInstance().coreToastCenter
    val userInfo: UserSessionStore = CoreKit.getInstance().coreUserInfo
    /**
     * Example: a holder that is not bound, or whose item was removed, reports NO_POSITION (-1) and
     * gets null; one at position 3 gets 3.
     */
    fun getAdapterPositionOrNull(): Int? {
        val position = adapterPosition
        return if (position < 0) {
            null
        } else {
            position
        }
    }

    /**
     * Without JvmName, this property's default getter would clash on the JVM with getActivity();
     * Java callers see it as getHostActivity().
     */
    val activity: CoreActivity<*>?
        @JvmName("getHostActivity") get() = getActivity()

    fun getActivity(): CoreActivity<*>? {
        return ViewUtils.getHostActivity(itemView)
    }
}
