/*
 * Dialog that lets the user pick one of three dictionary modes and then applies the choice.
 * refreshSelection decides which radio buttons are visible and checks the one for the stored mode.
 * On confirm, the checked button becomes a mode string, and one of three things happens. If the
 * mode is unchanged, the dialog closes; if the device is online, a ModeUpdater is posted to run
 * after 480 ms; if offline, the mode is saved through the view model and the dialog closes. Cancel
 * drops any pending update, and the view model's results come back through handleUserState.
 */
package app.dialog

import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsSink.Companion.sendEvent
import app.base2.BaseActivity
import app.core3.AppInfo
import app.core3.debounceClicks
import app.core3.isVisible
import org.garratra.dict.databinding.DialogSelectDictionaryModeBinding
import viewmodel2.ListViewModel
import state.ViewState

class SelectDictionaryModeDialog : BaseActivity<DialogSelectDictionaryModeBinding>() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Shared by confirm, which posts the delayed ModeUpdater, and cancel, which clears it.
     */
    private val handler = Handler()

    /**
     * Public because ModeUpdater reads it; it is only assigned in initViewModel, so that call must
     * come before any click or observer uses it.
     */
    lateinit var userViewModel: ListViewModel

    override fun initViewModel() {
        userViewModel = ViewModelProvider(
            requireActivity(),
            dataBinding
        ).get(ListViewModel::class.java)
    }

    override fun bindClickListeners() {
        viewBinding.rbZhTw.debounceClicks {
            coreSettings.sendEvent(tag, label, "click_zh")
            viewBinding.rbZhTw.isChecked = true
        }

        viewBinding.rbJp.debounceClicks {
            coreSettings.sendEvent(tag, label, "click_ja")
            viewBinding.rbJp.isChecked = true
        }

        viewBinding.rbEn.debounceClicks {
            coreSettings.sendEvent(tag, label, "click_en")
            viewBinding.rbEn.isChecked = true
        }

        viewBinding.tvActionPositive.debounceClicks {
            // The order of the branches matters: zh-TW wins over ja-JP, and everything else,
            // including no checked button, becomes enUS. For example, if only rbJp is checked, the
            // result is jaJP.
            val dictionaryMode = when {
                viewBinding.rbZhTw.isChecked -> "zhTW"
                viewBinding.rbJp.isChecked -> "jaJP"
                else -> "enUS"
            }

            coreSettings.sendEvent(tag, label, "click_confirm", dictionaryMode)

            // Choosing the mode already stored just closes the dialog, and no request is made.
            if (coreAccount.getDictionaryMode() == dictionaryMode) {
                dismiss()
            } else if (AppInfo.isNetworkAvailable()) {
                viewBinding.networkContentView.setRetryListener(null)
                // Apply the new mode after a short delay
                handler.postDelayed(ModeUpdater(this@SelectDictionaryModeDialog, dictionaryMode), 480L)
            } else {
                // On the offline path the choice is only saved; no profile fetch is scheduled.
                coreSettings.sendEvent(tag, label, "click $dictionaryMode")
                userViewModel.saveDictionaryMode(dictionaryMode)
                dismiss()
            }
        }

        viewBinding.tvActionNegative.debounceClicks {
            coreSettings.sendEvent(tag, label, "click_cancel")
            // A null token removes every callback, so a ModeUpdater still waiting out its 480 ms
            // never runs.
            handler.removeCallbacksAndMessages(null)
            cancel()
        }
    }

    override fun observeState() {
        userViewModel.flagsLive.observe(requireActivity(), this::handleUserState)
    }

    override fun setupContentView() {
        viewBinding.networkContentView.addContentView(viewBinding.llContent)
        viewBinding.networkContentView.showContent()
    }

    override fun onDismiss() {}

    override fun refreshSelection() {
        coreSettings.sendEvent(tag, label, "show")

        when {
            // In default mode the Japanese option is hidden, and in Japanese mode the Traditional
            // Chinese option is hidden; otherwise all three show.
            coreAccount.isDefaultMode() -> {
                viewBinding.rbZhTw.isVisible = true
                viewBinding.rbJp.isVisible = false
                viewBinding.rbEn.isVisible = true
            }
            coreAccount.isJapaneseMode() -> {
                viewBinding.rbZhTw.isVisible = false
                viewBinding.rbJp.isVisible = true
                viewBinding.rbEn.isVisible = true
            }
            else -> {
                viewBinding.rbZhTw.isVisible = true
                viewBinding.rbJp.isVisible = true
                viewBinding.rbEn.isVisible = true
            }
        }

        when {
            // Checks the button for the stored mode and falls back to English when neither Chinese
            // nor Japanese matches.
            coreAccount.isChineseMode() -> viewBinding.rbZhTw.isChecked = true
            coreAccount.isJapanese() -> viewBinding.rbJp.isChecked = true
            else -> viewBinding.rbEn.isChecked = true
        }
    }

    override fun getWidthMode() = 2
    override fun isFullScreen() = false

    override fun setAnalyticsScreen() {
        label = "dialog_select_dictionary_language"
    }

    /** The mode save's states, as the dispatcher's kind 2 shows them: progress, the new selection, or the failure's toast. */
    fun handleUserState(state: ViewState<*>) = app.dispatch2.ObserverDispatcher(this, 2).onChanged(state)
}
