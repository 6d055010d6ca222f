/*
 * Shows the LINE promotion dialog on the shared promote layout. bindContent fills in localized
 * strings and an image, onShow logs the show and resets the opt-out checkbox, and onDismiss saves
 * the opt-out flag only when that checkbox is visible and checked. The positive button reads the
 * language from the CoreKit user info and picks a matching web URL and line scheme URI. It opens
 * the app when it is installed or the web URL otherwise, falls back to a web page on failure, and
 * then cancels the dialog.
 */
package app.promo

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import app.base2.BaseActivity
import app.core3.LocaleUtils
import app.core3.debounceClicks
import app.core3.setVisible
import app.notify.CoreKit
import app.prefs.UserSessionStore
import app.promotion.PromotionHolder
import app.promotion.PromotionPreferences
import app.share.ShareHelper
import app.analytics2.AnalyticsSink
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogSimplePromoteBinding

class LinePromoteDialog : BaseActivity<DialogSimplePromoteBinding>() {

    /**
     * Controls checkbox visibility in onShow; when the checkbox is hidden, no opt-out is saved.
     */
    var checkboxEnabled = true

    override fun initEventName() {
        label = "dialog_promote_line"
    }

    override fun onDismiss() {
        if ((viewBinding.cbDoNotShowAgain.isVisible && viewBinding.cbDoNotShowAgain.isChecked)) {
            coreNavigator.prefs.edit().apply {
                putBoolean(PromotionPreferences.ALREADY_PROMOTED_LINE, true)
                commit()
            }
        }
    }

    override fun setListeners() = viewBinding.run {
        tvPositive.debounceClicks {
            coreSettings.sendEvent(tag, label, "click_add_friend")
            // CoreKit must be initialized before the positive tap; this throw sits outside the try
            // below, so it does not lead to the web fallback.
            val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Samplebrand Core Kit before use it.")
            // Fails with ClassCastException unless coreUserInfo is a PromotionHolder, and this
            // cast is also outside the try.
            val session: UserSessionStore = coreKit.coreUserInfo as PromotionHolder
            // Only Japanese selects a distinct account; the Chinese and default branches give the
            // same URL.
            val url = if (session.isJapaneseContent() || session.isJapanese()) {
                "http://line.me/ti/p/@samplebrandjp"
            } else if (session.isChineseContent() || session.isChinese()) {
                "http://line.me/ti/p/@samplebrand"
            } else {
                "http://line.me/ti/p/@samplebrand"
            }
            // Follows the same language rules as url, giving the line scheme form of the same
            // account.
            val packageName = if (session.isJapaneseContent() || session.isJapanese()) {
                "line://ti/p/@samplebrandjp"
            } else if (session.isChineseContent() || session.isChinese()) {
                "line://ti/p/@samplebrand"
            } else {
                "line://ti/p/@samplebrand"
            }
            try {
                if (LocaleUtils.isAppInstalled(attached, "jp.naver.line.android")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(packageName))
                    attached.startActivity(intent)
                    requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    attached.startActivity(intent)
                    requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            } catch (e: Exception) {
                // Any launch failure, including a missing handler for the line scheme, reopens the
                // http URL.
                ShareHelper.openWebPage(coreService, attached, url)
            }
            cancel()
        }
        llNegative.debounceClicks {
            coreSettings.sendEvent(tag, label, "click_cancel")
            confirm()
        }
    }

    override fun bindContent() = viewBinding.run {
        sectionNetworkContentView.showContent()
        tvTitle.text = null
        tvContent.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_line_content)
        cbDoNotShowAgain.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_line_checkbox_hint)
        tvPositive.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_line_positive)
        tvNegative.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_line_negative)
        imageLoader.loadResId(R.drawable.image_promote_line, ivImg, 6, 6)
    }

    override fun isFullScreen(): Boolean =
        false

    override fun onAttach() {
    }

    override fun onShow() {
        coreSettings.sendEvent(tag, label, "show")
        // Reset on every show so an earlier check does not carry over.
        viewBinding.cbDoNotShowAgain.isChecked = false
        viewBinding.cbDoNotShowAgain.setVisible(checkboxEnabled)
    }

    override fun getWidthMode(): Int =
        2

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
