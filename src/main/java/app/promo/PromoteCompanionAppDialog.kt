/*
 * Shows a dialog that promotes downloading a companion app and remembers when the user opts out of
 * seeing it again. A caller configures it through setPromotion, which clears the version fields,
 * sets the date, hides the checkbox, sets the download link and source type, then shows it. On
 * show, a source URL is built from date, major and minor. The shared DialogViewModel's entries
 * observer reveals the content once a share link is requested, or the content shows at once if no
 * URL exists. Clicks log the source type before acting.
 */
package app.promo

import android.content.Intent
import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import app.core3.LocaleUtils
import app.core3.debounceClicks
import app.core3.isVisible
import app.core3.params
import app.promotion.PromotionPreferences
import app.viewmodel2.DialogViewModel
import org.garratra.constant.Constant
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogSimplePromoteBinding

class PromoteCompanionAppDialog : BaseActivity<DialogSimplePromoteBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var dialogViewModel: DialogViewModel

    var checkboxVisible = true

    var sourceType = 1
    var url = ""

    var date: String? = null
    var major: Int? = null
    var minor: Int? = null

    override fun onDismiss() {
        // The flag is written only when the checkbox is both visible and checked; commit = true
        // writes it synchronously so it is stored before the dialog goes away.
        if (viewBinding.cbDoNotShowAgain.isVisible && viewBinding.cbDoNotShowAgain.isChecked) {
            coreNavigator.prefs.edit(commit = true) { putBoolean(PromotionPreferences.ALREADY_PROMOTED_MIDALIA, true) }
        }
    }

    override fun initComponents() {
        // Scoped to the host activity's ViewModelStore rather than the dialog's own, so the
        // instance lives as long as that activity.
        dialogViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(DialogViewModel::class.java)
    }

    override fun setupClickListeners() {
        viewBinding.tvPositive.debounceClicks {
            analyticsScreen.sendEvent(sourceScreen, label, "click_download", sourceType.toString())
            // Opens the url field set by setPromotion, not the source URL built in onShow.
            coreService.startWithAnimation(hostFragment!!, Intent(Intent.ACTION_VIEW, Uri.parse(url)), R.anim.anim_window_right_open_in, R.anim.anim_window_right_open_out)
            cancel()
        }

        viewBinding.llNegative.debounceClicks {
            analyticsScreen.sendEvent(sourceScreen, label, "click_cancel", sourceType.toString())
            confirm()
        }
    }

    override fun observeViewModel() {
        // The content view stays hidden until the share-link request posts entries; the posted
        // value itself is not read.
        dialogViewModel.entries.observe(requireActivity()) {
            viewBinding.sectionNetworkContentView.showContent()
        }
    }

    override fun bindContent() {
        viewBinding.tvTitle.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_midalia_title)
        viewBinding.tvContent.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_midalia_content)
        viewBinding.cbDoNotShowAgain.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_midalia_checkbox_hint)
        viewBinding.tvPositive.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_midalia_positive)
        viewBinding.tvNegative.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_midalia_negative)
        imageLoader.loadResId(R.mipmap.image_promote_midalia, viewBinding.ivImg, 6, 6)
    }

    override fun getWidthMode(): Int = 2
    override fun isFullScreen() = false
    override fun setScreenName() {
        label = "dialog_promote_companion_app"
    }

    override fun onShow() {
        analyticsScreen.sendEvent(sourceScreen, label, "show", sourceType.toString())
        viewBinding.cbDoNotShowAgain.isChecked = false
        viewBinding.cbDoNotShowAgain.isVisible(checkboxVisible)

        // Date takes precedence. For example, major 3 with minor 2 builds a paged URL for (3, 2),
        // major 3 alone builds (3, 0), and nothing set yields null.
        val url = when {
            date != null -> (coreConstant as Constant).buildDateUrl(date!!, false)
            major != null && minor != null -> (coreConstant as Constant).buildPagedUrl(major!!, minor!!, false)
            major != null -> (coreConstant as Constant).buildPagedUrl(major!!, 0, false)
            else -> null
        }

        // Without a source URL there is nothing to load; otherwise request the link with its UTM parameters
        if (url.isNullOrEmpty()) {
            viewBinding.sectionNetworkContentView.showContent()
        } else {
            with(url.params()) {
                dialogViewModel.shareLink(url, get("utm_source"), get("utm_medium"), get("utm_campaign"))
            }
        }
    }

    fun setPromotion(dialogTag: String?, date: String) {
        this.tag = dialogTag
        this.major = null
        this.minor = null
        this.date = date
        // With the checkbox hidden, onDismiss never stores the opt-out flag for promotions started
        // here.
        this.checkboxVisible = false
        this.url = "https://link.example/download"
        this.sourceType = 4
        showDialog()
    }
}
