/*
 * Shows the exit prompt. BaseActivity drives the hooks below: bindContent fills the title, body
 * and button texts and the header image, and shows the do-not-show-again checkbox. bindListeners
 * wires the two buttons, and each button logs an event before closing. The label set in setupLabel
 * is reused as the event label for every event, including the show event.
 */
package app.exitdialog

import app.base2.BaseActivity
import app.core3.LocaleUtils
import app.core3.debounceClicks
import app.core3.setGone
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogSimplePromoteBinding

class ExitCompleteDialog : BaseActivity<DialogSimplePromoteBinding>() {
    // Override methods from BaseActivity

    override fun bindContent() {
        viewBinding.sectionNetworkContentView.showContent()
        // Each text is read from LocaleUtils.getLanguageResources() at bind time, so it uses
        // whatever language is selected when the dialog binds.
        viewBinding.tvTitle.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_exit_cpl_title)
        viewBinding.tvContent.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_exit_cpl_content)
        viewBinding.tvPositive.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_exit_cpl_positive)
        viewBinding.tvNegative.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_exit_cpl_negative)
        viewBinding.cbDoNotShowAgain.setGone(false)
        imageLoader.loadResId(R.mipmap.image_cpl_exit_header, viewBinding.ivImg, 6, 6)
    }

    override fun bindListeners() {
        viewBinding.tvPositive.debounceClicks {
            coreSettings.sendEvent(tag, label, "click_return")
            cancel()
        }
        viewBinding.llNegative.debounceClicks {
            coreSettings.sendEvent(tag, label, "click_cancel")
            confirm()
        }
    }

    override fun onShow() {
        coreSettings.sendEvent(tag, label, "show")
    }

    override fun onDetach() {}

    override fun onAttach() {}

    override fun onDismiss() {}

    override fun isFullScreen(): Boolean = false

    override fun layoutMode(): Int = 2

    override fun setupLabel() {
        label = "dialog_exit_cpl"
    }

}
