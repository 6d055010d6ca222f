/*
 * Shows a prompt asking the user to rate the app, leading either to the store listing or, on
 * decline, to a report dialog. The opt-out checkbox is reset each time the dialog shows and is
 * persisted on dismiss when it is visible and checked. The rate button stores the same flag
 * whatever the checkbox state. While the dialog is visible, the title's number animates upward
 * from zero.
 */
package app.promo

import android.animation.ValueAnimator
import androidx.core.content.edit
import app.base2.BaseActivity
import app.core3.LocaleUtils
import app.core3.debounceClicks
import app.core3.isVisible
import app.dialog.ReportDialog
import app.promotion.PromotionPreferences
import org.garratra.application.DictionaryApplication
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogSimplePromoteBinding

class PromoteRatingDialog : BaseActivity<DialogSimplePromoteBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var checkboxVisible = true

    lateinit var reportDialog: ReportDialog

    override fun onDismiss() {
        if (viewBinding.cbDoNotShowAgain.isVisible && viewBinding.cbDoNotShowAgain.isChecked) {
            coreNavigator.prefs.edit(commit = true) { putBoolean(PromotionPreferences.ALREADY_PROMOTED_RATING, true) }
        }
    }

    override fun initComponents() {
        reportDialog = ReportDialog().apply {
            // Needs hostFragment set before initComponents runs; the report dialog is attached to
            // the host's fragment manager under its screen name so the decline button can show it
            // later.
            attach(this@PromoteRatingDialog.hostFragment!!.supportFragmentManager, this@PromoteRatingDialog.hostFragment!!.screenName)
        }
    }

    override fun setupClickListeners() {
        viewBinding.tvPositive.debounceClicks {
            analyticsScreen.sendEvent(sourceScreen, label, "click_rate")
            // Rating marks the promotion as done regardless of the checkbox.
            coreNavigator.prefs.edit(commit = true) { putBoolean(PromotionPreferences.ALREADY_PROMOTED_RATING, true) }
            // Debug builds carry a package suffix that the store listing does not have
            coreService.openAppStore(requireActivity(), DictionaryApplication.application.packageName.replace(".debug",""))
            cancel()
        }

        viewBinding.llNegative.debounceClicks {
            analyticsScreen.sendEvent(sourceScreen, label, "click_cancel")
            // The report dialog is tagged with this dialog's source screen before it shows, and
            // this dialog confirms right after.
            reportDialog.also {
                it.tag = this.sourceScreen
            }.showDialog()
            confirm()
        }
    }

    override fun observeViewModel() {}

    override fun bindContent() {
        viewBinding.sectionNetworkContentView.showContent()
        // DEFAULT_VALUE of 0 only picks the plural form; no format arguments are passed here,
        // unlike the animated update in onShow.
        viewBinding.tvTitle.text = LocaleUtils.getLanguageResources().getQuantityString(R.plurals.dialog_promote_rating_title, DEFAULT_VALUE)
        viewBinding.tvContent.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_rating_content)
        viewBinding.cbDoNotShowAgain.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_rating_checkbox_hint)
        viewBinding.tvPositive.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_rating_positive)
        viewBinding.tvNegative.text = LocaleUtils.getLanguageResources().getString(R.string.dialog_promote_rating_negative)
        imageLoader.loadResId(R.mipmap.image_promote_rating, viewBinding.ivImg, 6, 6)
    }

    override fun getWidthMode(): Int = 2
    override fun isFullScreen() = false
    override fun setScreenName() {
        label = "dialog_promote_rating"
    }

    override fun onShow() {
        analyticsScreen.sendEvent(sourceScreen, label, "show")
        viewBinding.cbDoNotShowAgain.isChecked = false
        viewBinding.cbDoNotShowAgain.isVisible(checkboxVisible)
        // The end value comes from the host's animation config; for example, an end of 100 counts
        // the title from 0 to 100 over 2048 ms, rebuilding the plural string on each frame.
        ValueAnimator.ofInt(0, hostFragment!!.coreConfig.animation.duration()).apply {
            duration = 2048L
            addUpdateListener { valueAnimator ->
                // Counts the number in the title up while the dialog shows
                val count = valueAnimator.animatedValue as Int
                viewBinding.tvTitle.text = LocaleUtils.getLanguageResources().getQuantityString(R.plurals.dialog_promote_rating_title, count, count)
            }
            start()
        }
    }

}
