/*
 * Shows a promotion dialog inviting the user to a Facebook page. bindContent fills the shared
 * promote layout with localized strings and an image, and onShow logs the show event and resets
 * the opt-out checkbox. Both buttons log a click event before opening the page or confirming.
 * onDismiss then stores the opt-out preference only when the checkbox was visible and checked.
 */
package app.promo

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import app.base2.BaseActivity
import app.core3.LocaleUtils
import app.core3.debounceClicks
import app.core3.setVisible
import app.promotion.PromotionPreferences
import app.share.ShareHelper
import app.analytics2.AnalyticsSink
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogSimplePromoteBinding

class FacebookPromoteDialog : BaseActivity<DialogSimplePromoteBinding>()
{

    /**
     * Read in onShow; when false the checkbox is hidden, so onDismiss never writes the opt-out
     * flag.
     */
    var checkboxEnabled = true

    override fun initEventName()
    {
        label = "dialog_promote_facebook"
    }

    override fun onDismiss()
    {
        if ((viewBinding.cbDoNotShowAgain.isVisible && viewBinding.cbDoNotShowAgain.isChecked))
        {
            coreNavigator.prefs.edit().apply {
                putBoolean(PromotionPreferences.ALREADY_PROMOTED_FACEBOOK, true)
                // commit writes synchronously, so the flag is stored before onDismiss returns.
                commit()
            }
        }
    }

    override fun setListeners() = viewBinding.run {
        tvPositive.debounceClicks {
            coreSettings.sendEvent(tag, label, "click_subscribe")
            // The fb scheme resolves only when an installed app handles it; otherwise both
            // launches throw and the outer catch opens the web page.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/samplebrand"))
            try
            {
                // Retry as a new task before falling back to the web page
                try
                {
                    attached.startActivity(intent)
                } catch (e: Exception)
                {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    attached.startActivity(intent)
                }
                // Reached only when one of the two launches succeeded.
                requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            } catch (e: Exception)
            {
                ShareHelper.openWebPage(coreService, attached, "https://www.facebook.com/samplebrand")
            }
            // Runs after either the app launch or the web fallback, so a positive tap closes the
            // dialog on both paths.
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
        tvContent.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_facebook_content)
        cbDoNotShowAgain.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_facebook_checkbox_hint)
        tvPositive.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_facebook_positive)
        tvNegative.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_facebook_negative)
        imageLoader.loadResId(R.drawable.image_promote_facebook, ivImg, 6, 6)
    }

    override fun isFullScreen(): Boolean =
        false

    override fun onAttach()
    {
    }

    override fun onShow()
    {
        coreSettings.sendEvent(tag, label, "show")
        // Cleared on every show so a check from an earlier showing is not carried into this one's
        // dismiss.
        viewBinding.cbDoNotShowAgain.isChecked = false
        viewBinding.cbDoNotShowAgain.setVisible(checkboxEnabled)
    }

    override fun getWidthMode(): Int =
        2

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
