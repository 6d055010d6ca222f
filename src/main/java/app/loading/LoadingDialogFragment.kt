/*
 * Configures a full-screen, non-cancelable loading dialog through BaseActivity's hooks. It shows
 * its content view, logs a show event under its label and tag, and posts a PlayerRunnable to the
 * progress bar on both show and dismiss.
 */
package app.loading

import android.annotation.SuppressLint
import app.base2.BaseActivity
import org.garratra.application.DictionaryApplication
import org.garratra.dict.databinding.DialogLoadingBinding
import app.ui.PlayerRunnable

@SuppressLint("ValidFragment")
class LoadingDialogFragment : BaseActivity<DialogLoadingBinding>() {
    /** The label under its other name, the category of this dialog's event. */
    private val category: String?
        get() = label


    override fun showWithAnalytics() {
        DictionaryApplication.application.setupNetworkErrorMessages()
        // The event carries the label as its category, the tag set in initTag, and "show".
        analytics.sendEvent(category, tag, "show")
        // Posting to the progress bar defers the runnable until that view's message queue reaches
        // it, after the current layout work.
        viewBinding.progressBar.post(PlayerRunnable(this, 2))
    }

    override fun getWidthMode(): Int =
        2

    override fun isFullScreen(): Boolean =
        true

    override fun bindLoadingLayout() {
        viewBinding.networkContentView.addContentView(viewBinding.llContent)
        viewBinding.networkContentView.showContent()
    }

    override fun disableCancel() {
        isCancelable = false
    }

    override fun bindCancelAction() {
        viewBinding.networkContentView.addRetryListener {
        }
    }

    override fun onStartHook() {
    }

    override fun initTag() {
        tag = "dialog_loading"
    }

    init {
        ArrayList<Any>()
    }

    override fun onDismiss() {
        viewBinding.progressBar.post(PlayerRunnable(this, 2))
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}
