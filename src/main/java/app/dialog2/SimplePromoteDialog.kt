/*
 * Shows a one-time hint about looking up text by long press. Its title, body and button text come
 * from the locale's resources, and its illustration is picked by the account language. onShown
 * logs the display, hides the do-not-show-again box and clears the NEED_SHOW_PRESS_LOOKUP_HINT
 * preference immediately, so the hint counts as seen even if the user never answers. The single
 * button logs a confirm event and cancels the dialog. onDismiss writes the same preference again
 * only when the box is visible and checked.
 */
package app.dialog2

import android.view.View
import androidx.core.content.edit
import app.base2.BaseActivity
import app.core3.LocaleUtils
import app.core3.debounceClicks
import app.core3.setVisible
import app.promotion.PromotionPreferences
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogSimplePromoteBinding

class SimplePromoteDialog : BaseActivity<DialogSimplePromoteBinding>() {

    override fun onDismiss() {
        // Because onShown hides the box, this guard returns early after the dialog has been shown.
        if (viewBinding.cbDoNotShowAgain.visibility != View.VISIBLE) return

        if (viewBinding.cbDoNotShowAgain.isChecked) {
            // commit = true writes the preference synchronously instead of in the background.
            promotionPreferences.prefs.edit(commit = true) {
                putBoolean(PromotionPreferences.NEED_SHOW_PRESS_LOOKUP_HINT, false)
            }
        }
    }

    override fun bindContent() {
        viewBinding.sectionNetworkContentView.showContent()
        viewBinding.tvTitle.text =
            LocaleUtils.getLanguageResources().getString(R.string.dialog_long_press_lookup_hint_title)
        viewBinding.tvContent.text =
            LocaleUtils.getLanguageResources().getString(R.string.dialog_long_press_lookup_hint_content)
        // The checkbox and the negative button get no text; only the positive button is labelled.
        viewBinding.cbDoNotShowAgain.text = null
        viewBinding.tvPositive.text =
            LocaleUtils.getLanguageResources().getString(R.string.dialog_long_press_lookup_hint_positive)
        viewBinding.tvNegative.text = null
        imageLoader.loadResId(
            data = when {
                // Japanese is checked before Chinese, and any other language falls back to the
                // English image.
                coreAccount.isJapanese() -> R.mipmap.image_long_press_lookup_ja
                coreAccount.isChinese() -> R.mipmap.image_long_press_lookup_zh
                else -> R.mipmap.image_long_press_lookup_en
            },
            target = viewBinding.ivImg,
            6,
            6
        )
    }

    override fun onShown() {
        analyticsSink.sendEvent(tag, label, "show")
        // The hint is shown only once: hide the opt-out box and clear the flag right away
        viewBinding.cbDoNotShowAgain.isChecked = false
        viewBinding.cbDoNotShowAgain.setVisible(false)
        promotionPreferences.prefs.edit(commit = true) {
            putBoolean(PromotionPreferences.NEED_SHOW_PRESS_LOOKUP_HINT, false)
        }
    }

    override fun initViewModel() {

    }

    override fun isFullScreen(): Boolean =
        false

    override fun setupButtons() {
        viewBinding.tvPositive.debounceClicks {
            // Confirming only logs the tap and cancels the dialog; the preference was already
            // cleared in onShown.
            analyticsSink.sendEvent(tag, label, "click_confirm")
            cancel()
        }
    }

    override fun getWidthMode(): Int =
        2

    override fun setScreenName() {
        label = "dialog_press_lookup_int"
    }

    override fun observeData() {

    }
}
