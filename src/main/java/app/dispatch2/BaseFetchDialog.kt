package app.dispatch2

import app.base.CoreDialog
import androidx.viewbinding.ViewBinding

@Suppress("RedundantNullableReturnType", "JoinDeclarationAndAssignment")
abstract class BaseFetchDialog<VB : ViewBinding> : CoreDialog<VB>() {
    /** Closes the dialog on success instead of showing the success state. */
    @JvmField var autoDismiss = false

    /** The fetch dialogs' hooks, run in [CoreDialog]'s order: created, view model, views, observers, then the fetch. */
    open fun onCreated() {}
    open fun initViewModel() {}
    open fun onReset() {}
    open fun observeState() {}
    open fun loadData() {}

    override fun setScreenName() = onCreated()
    override fun initDependencies() = initViewModel()
    override fun setupRecyclerView() = onReset()
    override fun observeData() {
        // Observed first, so the fetch's first state reaches the observer.
        observeState()
        loadData()
    }

    override fun onRefresh() {}
    override fun onClose() {}
    override fun onError() {}

    fun setDismissible(dismissible: Boolean) {
        isCancelable = dismissible
    }

    /** The success step of a dialog that doesn't [autoDismiss]: it may be dismissed again until it is closed. */
    fun showSuccess() = setDismissible(true)

    /** showSuccess under the name the pronunciation challenge's observer calls. */
    fun dismissOnSuccess() = showSuccess()

    fun getCoreActivity() = requireActivity()

    fun dismissDialog() = dismissIfShowing()

    /** Ends a fetch that succeeded: the dialog closes through cancel(), as the video fetch's observer does. */
    fun completeSuccess() = cancel()

    /** Ends a fetch that failed: the dialog closes through confirm(), as the video fetch's observer does. */
    fun completeFailure() = confirm()

    // backgroundColor holds a drawable resource id, progressColor a color for the progress tint
    object ProgressColors {
        /**
         * An object, so these values are shared by every subclass; null leaves the layout's own
         * look.
         */
        var backgroundColor: Int? = null
        var progressColor: Int? = null
    }
}
