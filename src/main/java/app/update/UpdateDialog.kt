/*
 * Shows an update prompt built on BaseActivity with a DialogSimpleIconBinding. bindContent sets
 * the icon and both button labels from the language resources. applyUpdateMode makes the dialog
 * non-cancelable and, according to the resolved updateMode, hides or shows the negative button and
 * sets the forced or recommended text. The positive button opens the store listing, logs a click,
 * cancels and finishes the activity. The negative button logs a click and calls confirm.
 */
package app.update

import android.app.Dialog
import app.base2.BaseActivity
import app.core3.LocaleUtils
import app.core3.ViewUtils
import app.report.CommonUtils
import org.garratra.dict.databinding.DialogSimpleIconBinding
import util.EnvironmentResolver

class UpdateDialog : BaseActivity<DialogSimpleIconBinding>() {
    /**
     * The value is passed through EnvironmentResolver.resolve before use; only results 1 and 2
     * change the view, and any other result leaves llNegative and tvContent as they were.
     */
    var updateMode: Int = 1
    public override fun bindClickListeners() {
        ViewUtils.debounceClicks(viewBinding.tvPositive) {
            coreService.openAppStore(requireActivity(),
                requireActivity().packageName.replace(".debug",""))
            coreSettings.sendEvent(tag, label, "click_confirm")
            cancel()
            CommonUtils.finishActivity(requireActivity())

        }
        ViewUtils.debounceClicks(viewBinding.llNegative) {
            coreSettings.sendEvent(tag, label, "click_cancel")
            confirm()
        }
    }

    public override fun bindContent() {
        val imageResource: Int = org.garratra.dict.R.mipmap.icon_app_update
        imageLoader.loadResId(imageResource, viewBinding.ivImg)
        viewBinding.tvPositive.setText(
            LocaleUtils.getLanguageResources().getString(org.garratra.dict.R.string.dialog_update_now)
        )
        viewBinding.tvNegative.setText(
            LocaleUtils.getLanguageResources().getString(org.garratra.dict.R.string.dialog_update_not_now)
        )
    }

    public override fun applyUpdateMode() {
        val dialog: Dialog? = this.dialog
        // Without a dialog nothing is applied, and the show event is not sent either.
        if (dialog == null) {
            return
        }
        // Back or an outside tap cannot dismiss the dialog, so in forced mode, with the negative
        // button hidden, the positive button is the only way out.
        dialog.setCancelable(false)
        // 1: forced update, 2: recommended update
        when (EnvironmentResolver.resolve(updateMode)) {
            1 -> {
                ViewUtils.setVisible(viewBinding.llNegative, false)
                viewBinding.tvContent.setText(org.garratra.dict.R.string.dialog_update_force_update)
            }

            2 -> {
                ViewUtils.setVisible(viewBinding.llNegative, true)
                viewBinding.tvContent.setText(org.garratra.dict.R.string.dialog_update_recommended_update)
            }
        }
        // This sends the show event after the mode is applied, including when the resolved mode
        // matched neither case.
        coreSettings.sendEvent(tag, label, "show")
    }

    override fun onDismiss() {
    }

    override fun initData() {
    }

    override fun initObservers() {
    }

    override fun initViews() {
    }

    override fun getWidthMode(): Int {
        return 1
    }

    override fun isFullScreen(): Boolean =
        false
}
