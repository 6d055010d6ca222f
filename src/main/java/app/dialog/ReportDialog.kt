/*
 * Collects an e-mail and report text, validates them, and asks the shared UserViewModel to send
 * the report. The submit button and the network view's retry both run submitReport, which calls
 * fetchReport only if both checks pass. The report's outcome is observed from reportResult through
 * ViewStateObserver, bound to the activity's lifecycle. A field that fails a check has its hint
 * colour set to 0xFFFF5073. Typing into that field sets its hint colour back to 0xFFBDBDBD.
 */
package app.dialog

import app.analytics2.AnalyticsSink
import app.base.BaseDialog
import app.core3.appContext
import app.core3.debounceClicks
import app.core3.isEmail
import androidx.core.widget.addTextChangedListener
import app.ui.callbacks.ViewStateObserver
import app.viewmodel.UserViewModel
import androidx.lifecycle.ViewModelProvider
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogReportBinding

class ReportDialog : BaseDialog<DialogReportBinding>() {

    lateinit var userViewModel: UserViewModel

    override fun onDismiss() {}

    override fun initViewModel() {
        // Scoped to the activity's viewModelStore, so this dialog shares the UserViewModel with
        // other holders of that store.
        userViewModel = ViewModelProvider(requireActivity().viewModelStore, dataBinding)[UserViewModel::class.java]
    }

    override fun setupListeners() {
        debounceClicks(viewBinding.tvPositive) {
            AnalyticsSink.log(tracker, category, name, "click_submit")
            submitReport(this)
        }
        debounceClicks(viewBinding.tvNegative) {
            AnalyticsSink.log(tracker, category, name, "click_cancel")
            confirm()
        }
        // Retry goes through the same validation as submit, so the fields are checked again before
        // refetching.
        viewBinding.networkContentView.addRetryListener {
            AnalyticsSink.log(tracker, category, name, "click_retry")
            submitReport(this)
        }

        viewBinding.etMail.addTextChangedListener {
            // Any edit restores the hint colour that a failed submit changed.
            viewBinding.etMail.setHintTextColor(0xFFBDBDBD.toInt())
        }

        viewBinding.etContent.addTextChangedListener {

            viewBinding.etContent.setHintTextColor(0xFFBDBDBD.toInt())
        }
    }

    override fun observeState() {
        // The activity is the lifecycle owner, so the observer lives as long as the activity, not
        // the dialog.
        userViewModel.reportResult.observe(requireActivity(), ViewStateObserver(this, 3))
    }

    override fun setupViews() {
        viewBinding.networkContentView.addContentView(viewBinding.llContent)
        viewBinding.networkContentView.showContent()
        // populateFields runs afterwards and overwrites this value: it keeps the stored e-mail
        // only for logged-in users and clears it otherwise.
        viewBinding.etMail.setText(preferences.userEmail())
        viewModel.loadResId(R.drawable.image_report, viewBinding.ivIcon)
    }

    override fun populateFields() {
        AnalyticsSink.log(tracker, category, name, "show")
        if (preferences.isLoggedIn()) {
            viewBinding.etMail.setText(preferences.userEmail())
        } else {
            viewBinding.etMail.setText(null)
        }

        viewBinding.etContent.setHintTextColor(0xFFBDBDBD.toInt())
    }

    companion object {
        /** The code a report's states start from, as the state observer reads it. */
        @JvmField
        val ZERO_CODE = 0

        // Sends the report only when the e-mail is valid and the content has at least 8 characters.
        private fun submitReport(dialog: ReportDialog) {
            // The content check runs only after the e-mail passes, so one submit shows at most one
            // error toast.
            var pass = false

            val emailEmpty = dialog.viewBinding.etMail.text.toString().isEmpty()
            val emailValid = dialog.viewBinding.etMail.text.toString().isEmail()

            if (emailValid) {
                pass = true
            } else {
                dialog.viewBinding.etMail.setHintTextColor(0xFFFF5073.toInt())
                // An empty e-mail only gets its hint colour changed; a non-empty invalid one also
                // shows the e-mail error toast.
                if (!emailEmpty) {
                    dialog.showToast(appContext().getString(R.string.dialog_report_error_email))
                }
            }

            if (pass) {
                // The raw length counts spaces and is not trimmed; for example, "help me" (7
                // characters) fails and "help me!" (8 characters) passes.
                pass = if (dialog.viewBinding.etContent.text.toString().length < 8) {
                    dialog.viewBinding.etContent.setHintTextColor(0xFFFF5073.toInt())
                    dialog.showToast(appContext().getString(R.string.dialog_report_error_content))
                    false
                } else {
                    true
                }

                if (pass) {
                    // Both fields are sent exactly as typed; the outcome arrives through
                    // reportResult.
                    dialog.userViewModel.fetchReport(dialog.viewBinding.etMail.text.toString(), dialog.viewBinding.etContent.text.toString())
                }
            }
        }
    }

    override fun getWidthMode(): Int =
        1

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun setAnalyticsName() {
        name = "dialog_report"
    }

}

/** The binding names the form's fields by role; the form reads them by their ids. */
val DialogReportBinding.etMail get() = mailEditText
val DialogReportBinding.etContent get() = contentEditText
