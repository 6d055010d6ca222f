/*
 * Shows the Instagram promotion dialog on the shared promote layout. bindContent fills it with
 * localized strings and an image, and onShow logs the show and resets the opt-out checkbox. Both
 * buttons log a click event, and onDismiss stores the opt-out flag only when the checkbox was
 * visible and checked. The positive button picks a profile URL by the account's language and opens
 * it in the Instagram app when that app is installed, or through a generic view intent otherwise.
 * It falls back to a web page on any exception before closing the dialog.
 */
package app.promo

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.text.Html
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

class InstagramPromoteDialog : BaseActivity<DialogSimplePromoteBinding>()
{

    /**
     * When false, onShow hides the checkbox, which keeps onDismiss from writing the flag.
     */
    var checkboxEnabled = true

    override fun initEventName()
    {
        label = "dialog_promote_instagram"
    }

    override fun onDismiss()
    {
        if ((viewBinding.cbDoNotShowAgain.isVisible && viewBinding.cbDoNotShowAgain.isChecked))
        {
            coreNavigator.prefs.edit().apply {
                putBoolean(PromotionPreferences.ALREADY_PROMOTED_INSTAGRAM, true)
                commit()
            }
        }
    }

    override fun setListeners() = viewBinding.run {
        tvPositive.debounceClicks {
            coreSettings.sendEvent(tag, label, "click_subscribe")

            var url = "http://instagram.com/_u/samplebrand_international"
            // Japanese is checked first, so an account that is both Japanese and Chinese gets the
            // jp URL; an account that is neither keeps the international default.
            if (coreService.accountManager.isJapaneseContent() || coreService.accountManager.isJapanese())
            {
                url = "http://instagram.com/_u/samplebrand_jp"
            } else if (coreService.accountManager.isChineseContent() || coreService.accountManager.isChinese())
            {
                url = "http://instagram.com/_u/samplebrand_tw"
            }

            try
            {
                if (LocaleUtils.isAppInstalled(attached, "com.instagram.android"))
                {
                    // A null launch intent makes !! throw NullPointerException, which the catch
                    // below turns into the web fallback.
                    val sIntent = attached.getPackageManager().getLaunchIntentForPackage("com.instagram.android")!!
                    // Overriding the component targets the app's URL handler activity, which
                    // receives the profile URL as its data.
                    sIntent.setComponent(ComponentName("com.instagram.android", "com.instagram.android.activity.UrlHandlerActivity"))
                    sIntent.setData(Uri.parse(url))
                    attached.startActivity(sIntent)
                    requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                } else
                {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    attached.startActivity(intent)
                    requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            } catch (e: Exception)
            {
                // Opens the same language-specific URL after a failure in either branch.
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
        // The content string is parsed as HTML so its markup renders as styled text.
        tvContent.text = Html.fromHtml(LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_instagram_content))
        cbDoNotShowAgain.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_instagram_checkbox_hint)
        tvPositive.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_instagram_positive)
        tvNegative.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_instagram_negative)
        imageLoader.loadResId(R.drawable.image_promote_instagram, ivImg, 6, 6)
    }

    override fun isFullScreen(): Boolean =
        false

    override fun onAttach()
    {
    }

    override fun onShow()
    {
        coreSettings.sendEvent(tag, label, "show")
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
