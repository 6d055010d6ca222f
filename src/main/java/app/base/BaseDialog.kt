package app.base

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.notify.CoreKit

/**
 * Base of the form dialogs. Their hooks run in [CoreDialog]'s order: analytics name, view model,
 * views, listeners, then observers and the fields' first values.
 */
abstract class BaseDialog<T : ViewBinding> : CoreDialog<T>() {

    /**
     * The names the dialog's events are sent under.
     */
    var category: String? = null
    var name: String? = null

    internal val tracker
        get() = CoreKit.getInstance().coreAnalyticsCenter

    /** The signed-in user's settings the form dialogs read. */
    val preferences
        get() = CoreKit.getInstance().coreUserInfo as app.promotion.PromotionHolder

    /** The signed-in user's session store, as the report dialog's observer reads it. */
    val coreAccount: app.prefs.UserSessionStore
        get() = CoreKit.getInstance().coreUserInfo

    val dataBinding: ViewModelProvider.Factory
        get() = CoreKit.getInstance().coreViewModelFactory

    /**
     * The dialog's image loader, as its other dialogs' base names it.
     */
    protected val viewModel
        get() = presenter

    /**
     * Closes the dialog if it is showing.
     */
    fun fragmentManager() = dismissIfShowing()

    val hostActivity: CoreActivity<*>?
        @JvmName("getHostActivityOfDialog") get() = getHostActivity()

    open fun setAnalyticsName() {}
    open fun initViewModel() {}
    open fun setupViews() {}
    open fun setupListeners() {}
    open fun observeState() {}
    open fun populateFields() {}

    fun showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(requireContext(), message, duration).show()
    }

    override fun onRefresh() {}
    override fun onClose() {}
    override fun onError() {}

    override fun setScreenName() = setAnalyticsName()

    override fun initDependencies() = initViewModel()

    override fun setupRecyclerView() = setupViews()

    override fun setListeners() = setupListeners()

    override fun observeData() {
        observeState()
        populateFields()
    }
}
