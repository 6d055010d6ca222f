/*
 * Switches a container between its content views and its progress, retry and no-result panes,
 * recording the mode last shown in state. Each show method sets the mode, then sets the visibility
 * of the registered content views, the container itself and each pane, skipping panes whose getter
 * returns null. Retry and login buttons are wired once in initViews. On each click they run every
 * listener in the matching list at that moment, in insertion order.
 */
package app.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.core3.setOnSafeClickListener
import app.core3.setVisible

/**
 * [StateView]
 *  - 做loading錯誤重試邏輯用
 * [D]: 要顯示的主體view
 *
 */
abstract class StateView<D : androidx.viewbinding.ViewBinding>(
    context: Context, attrs: AttributeSet?
) : BaseView<D>(context, attrs, 0), NetworkContentCallback {

    /**
     * Created on first addContentView; while it is null, the show methods skip content views.
     */
    var contentViews: ArrayList<View>? = null

    var retryListeners: ArrayList<() -> Unit>? = null

    var loginListeners: ArrayList<() -> Unit>? = null

    /**
     * A plain field so Java callers read it directly; isRetryState checks it.
     */
    @JvmField
    var state: State = State.None

    abstract fun getNoResultView(): View?
    abstract fun getRetryView(): View?
    abstract fun getRetryButton(): View?
    abstract fun getLoginView(): View?
    abstract fun getLoginButton(): View?
    abstract fun getProgressView(): View?

    override fun initViews(view: View) {
        super.initViews(view)
        bindButtons()
    }

    override fun onLogin() {}
    override fun onLogout() {}
    override fun onRegister() {}
    override fun onProfileUpdated() {}
    override fun onTokenRefreshed() {}

    open fun bindButtons() {
        getRetryButton()?.setOnSafeClickListener {
            retryListeners?.forEach { it.invoke() }
        }
        getLoginButton()?.setOnSafeClickListener {
            loginListeners?.forEach { it.invoke() }
        }
    }

    /**
     * Progress hides the content views and shows the container with only the progress pane
     * visible.
     */
    override fun showProgress(source: String?) {
        state = State.OnProgress
        contentViews?.forEach { it.setVisible(false) }
        setVisible(true)
        getNoResultView()?.setVisible(false)
        getProgressView()?.setVisible(true)
        getRetryView()?.setVisible(false)
        getLoginView()?.setVisible(false)
    }

    /** Shows the progress with [message], as a form does while it submits. */
    fun setMessage(message: String?) = showProgress(message)

    fun showLoading(message: String?) = showProgress(message)

    /** The progress state under the name the dialogs call while their lists load. */
    fun setRetryListener(message: String?) = showProgress(message)

    /** Shows the retry view with [message], as a failed page load does. */
    fun showError(message: String?) = showRetry(message)

    /**
     * Content is the only mode that hides the container itself.
     */
    open fun showContent() {
        state = State.OnContent
        contentViews?.forEach { it.setVisible(true) }
        setVisible(false)
        getNoResultView()?.setVisible(false)
        getProgressView()?.setVisible(false)
        getRetryView()?.setVisible(false)
        getLoginView()?.setVisible(false)
    }

    override fun showRetry(retryMessage: String?) {
        state = State.OnRetry
        contentViews?.forEach { it.setVisible(false) }
        setVisible(true)
        getNoResultView()?.setVisible(false)
        getProgressView()?.setVisible(false)
        getRetryView()?.setVisible(true)
        getLoginView()?.setVisible(false)
    }

    /**
     * Unlike progress and retry, this mode keeps the content views visible alongside the no-result
     * pane.
     */
    open fun showNoResult() {
        state = State.OnNoResult
        contentViews?.forEach { it.setVisible(true) }
        setVisible(true)
        getNoResultView()?.setVisible(true)
        getProgressView()?.setVisible(false)
        getRetryView()?.setVisible(false)
        getLoginView()?.setVisible(false)
    }

    fun isRetryState(): Boolean {
        return state == State.OnRetry
    }

    fun addContentView(view: View) {
        if (contentViews == null)
            contentViews = arrayListOf()

        // Duplicates are judged by hashCode, so the same view added twice is kept once.
        if (!contentViews!!.any { it.hashCode() == view.hashCode() }) {
            contentViews!!.add(view)
        }
    }

    fun addRetryListener(listener: () -> Unit) {
        if (retryListeners == null)
            retryListeners = arrayListOf()

        // A listener whose hashCode matches a stored one is skipped, so the same lambda instance
        // is stored once.
        if (!retryListeners!!.any { it.hashCode() == listener.hashCode() }) {
            retryListeners!!.add(listener)
        }
    }

    /** Setting it drops the retry listeners added so far and keeps only the one given, if any. */
    var onRetry: (() -> Unit)?
        get() = retryListeners?.lastOrNull()
        set(value) {
            // Clearing first means a null value leaves no retry listeners at all; the getter
            // returns the last listener added, or null.
            retryListeners = null
            value?.let { addRetryListener(it) }
        }

    fun setLoadListener(listener: (() -> Unit)?) {
        onRetry = listener
    }

    fun addLoginListener(listener: () -> Unit) {
        if (loginListeners == null)
            loginListeners = arrayListOf()

        if (!loginListeners!!.any { it.hashCode() == listener.hashCode() }) {
            loginListeners!!.add(listener)
        }
    }

    enum class State {
        None,

        OnContent,

        OnLogin,

        OnNoResult,

        OnProgress,

        OnRetry
    }


}
