/*
 * Lets the user pick a content language from four options and applies it on confirm.
 * populateFields checks the option matching the stored preferences. The confirm click maps the
 * checked option to a code. If the code is unchanged, only fragmentManager() runs. A logged-in
 * user gets a loading view and a LanguageSaveTask posted on the shared handler. A guest's language
 * is updated locally, then the host is finished and a BusMessage is posted. onDismiss empties the
 * handler, so a queued save is dropped if the dialog closes first.
 */
package app.dialog

import android.os.Handler
import app.analytics2.AnalyticsSink
import app.base.BaseDialog
import app.bus.BusMessage
import app.bus.EventBus
import app.core3.debounceClicks
import app.core3.setVisible
import app.announcement.ui.MoveTextObserver
import app.report.CommonUtils
import app.viewmodel.UserViewModel
import androidx.lifecycle.ViewModelProvider
import org.garratra.dict.databinding.DialogSelectContentLanguageBinding

class ContentLanguageDialog : BaseDialog<DialogSelectContentLanguageBinding>() {

    lateinit var userViewModel: UserViewModel
    val handler = Handler()

    override fun onDismiss() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun initViewModel() {
        // The view model is taken from the activity's viewModelStore, so every holder of that
        // store gets the same UserViewModel instance; dataBinding is passed as the factory.
        userViewModel = ViewModelProvider(requireActivity().viewModelStore, dataBinding)[UserViewModel::class.java]
    }

    override fun setupListeners() {

        // Each option click only checks its own button; the confirm handler later reads which
        // button is checked.
        debounceClicks(viewBinding.rbZhTw) {
            viewBinding.rbZhTw.isChecked = true
        }

        debounceClicks(viewBinding.rbZhCn) {
            viewBinding.rbZhCn.isChecked = true
        }

        debounceClicks(viewBinding.rbJp) {
            viewBinding.rbJp.isChecked = true
        }

        debounceClicks(viewBinding.rbEn) {
            viewBinding.rbEn.isChecked = true
        }

        debounceClicks(viewBinding.tvActionPositive) {
            // The first checked button wins, and if none is checked the code is "enUS"; for
            // example, with only rbJp checked the code is "jaJP".
            val languageCode =
                if (viewBinding.rbZhTw.isChecked) "zhTW"
                else if (viewBinding.rbZhCn.isChecked) "zhCN"
                else if (viewBinding.rbJp.isChecked) "jaJP"
                else "enUS"

            AnalyticsSink.log(tracker, category, name, "click_confirm", languageCode)

            if (preferences.contentLanguage() != languageCode) {
                if (preferences.isLoggedIn()) {
                    viewBinding.networkContentView.showLoading(null)
                    // The remote save runs 480 ms after the click, through LanguageSaveTask, and
                    // the loading view stays up meanwhile.
                    handler.postDelayed(LanguageSaveTask(this, languageCode), 480L)
                } else {
                    AnalyticsSink.log(tracker, category, name, "click $languageCode")
                    userViewModel.updateLanguage(languageCode)
                    fragmentManager()
                    notifyLanguageChanged()
                }
            } else {
                fragmentManager()
            }
        }

        debounceClicks(viewBinding.tvActionNegative) {
            AnalyticsSink.log(tracker, category, name, "click_cancel")
            confirm()
        }
    }

    fun notifyLanguageChanged() {
        // The !! throws if the dialog has no host activity at this point.
        CommonUtils.finishWithoutAnimation(hostActivity!!)
        EventBus.post(BusMessage())
    }

    override fun observeState() {
        // The observer is bound to the activity's lifecycle, not the dialog's.
        userViewModel.contentLanguageResult.observe(requireActivity(), MoveTextObserver(this, 5))
    }

    override fun setupViews() {
        viewBinding.networkContentView.addContentView(viewBinding.llContent)
        viewBinding.networkContentView.showContent()
        // The zhCN option is hidden, yet populateFields still checks it when isZhCn holds, and
        // confirm then yields "zhCN".
        viewBinding.rbZhCn.setVisible(false)
    }

    override fun populateFields() {
        AnalyticsSink.log(tracker, category, name, "show")
        // Any stored language other than these three falls through to the English option.
        if (preferences.isZhTw()) {
            viewBinding.rbZhTw.isChecked = true
        } else if (preferences.isZhCn()) {
            viewBinding.rbZhCn.isChecked = true
        } else if (preferences.isJa()) {
            viewBinding.rbJp.isChecked = true
        } else {
            viewBinding.rbEn.isChecked = true
        }
    }

    override fun getWidthMode(): Int =
        2

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun setAnalyticsName() {
        name = "dialog_select_content_language"
    }
}
