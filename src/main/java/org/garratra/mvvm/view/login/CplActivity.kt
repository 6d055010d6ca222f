/*
 * Collects a name, phone number, consent checkbox and course type, and sends them as an enroll
 * request before moving on to the next screen. In onCreate, logged-in users start an EnrollFlow
 * request on pageCacheConfig; other users get the login-success message and leave at once. Submit
 * checks the name, then the phone, then the checkbox, and only when all three pass does it send an
 * EnrollAction on itemCacheConfig. Any emission of secondaryRequest shows a saved message and
 * leaves. Skip opens the exit dialog, whose confirmation also shows the login-success message and
 * leaves.
 */
package org.garratra.mvvm.view.login

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.bus.BusMessage
import app.bus.EventBus
import app.core3.LocaleUtils
import app.core3.ViewUtils
import app.enroll.EnrollAction
import app.enroll.EnrollFlow
import app.exitdialog.ExitCompleteDialog
import app.network.CplViewModel
import app.report.CommonUtils
import app.ui.callbacks.MultiStateObserver
import keyboard.KeyboardUtils
import course.model.CourseResponse
import org.garratra.dict.R
import org.garratra.dict.databinding.ActivityCplBinding
import java.util.regex.Matcher
import java.util.regex.Pattern

class CplActivity : BaseActivity<ActivityCplBinding>() {
    /**
     * This is lateinit and assigned in initViewModel. onCreate reads it after super.onCreate, so
     * it must be initialized by then.
     */
    private lateinit var viewModel: CplViewModel
    /**
     * Stays false until the first onItemSelected call that passes the bounds check. That call sets
     * it without writing the course text, so the initial selection does not overwrite the label.
     */
    private var spinnerReady = false
    @JvmField
    var selectedCourseType: CourseResponse.Course? = null
    private lateinit var exitCplDialog: ExitCompleteDialog
    @JvmField
    var courseTypes: ArrayList<CourseResponse.Course.HiTutorCourse>? = null

    override fun setupViews() {
        viewBinding.networkContentView.addContentView(viewBinding.llContent)
        viewBinding.networkContentView.addContentView(viewBinding.llSkip)
        viewBinding.networkContentView.addContentView(viewBinding.tvBtnSubmit)
        viewBinding.networkContentView.showContent()
        viewBinding.etMail.setText(userInfo.email)
    }

    override fun setScreenName() {
        this.screenName = "page_cpl"
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(CplViewModel::class.java)
        // The dialog is created and shown here. bindListeners attaches its confirm callback to the
        // lateinit field, so it must run after initViewModel.
        exitCplDialog = ExitCompleteDialog().also {
            it.show(this@CplActivity.supportFragmentManager, screenName)
        }
    }

    override fun bindListeners() {
        /// Exit dialog confirmation.
        exitCplDialog.onConfirmCallback = {
            showLoginSuccess()
        }

        /// Skip button
        ViewUtils.debounceClicks(viewBinding.llSkip) {
            analyticsSink.sendEvent2(screenName, "click_skip")
            exitCplDialog.showDialog()
        }

        /// HiTutor course type button.
        ViewUtils.debounceClicks(viewBinding.flHitutorCourseType) {
            viewBinding.spinner.performClick()
        }

        /// Submit button.
        ViewUtils.debounceClicks(viewBinding.tvBtnSubmit) {
            analyticsSink.sendEvent2(screenName, "click_submit")
            var nameValid = false
            var phoneValid = false
            var agreeValid = false
            /// Check name.
            val name = viewBinding.etName.text.toString()
            var pattern = Pattern.compile("[\\u4e00-\\u9fa5]{2,}")
            var matcher: Matcher = pattern.matcher(name)
            if (name != "" && name.length >= 2 && matcher.matches()) {
                nameValid = true
            } else {
                showMessage(LocaleUtils.getResourceByLanguage().getString(R.string.activity_cpl_hint_name), 0)
            }
            /// Check phone.
            if (nameValid) {
                val phone = viewBinding.etPhone.text.toString()
                // Only the length and prefix are checked: exactly 10 characters starting with
                // "09". "0912345678" passes, while "0812345678" and "091234567" fail.
                if (phone.length != 10) {
                    showMessage(LocaleUtils.getResourceByLanguage().getString(R.string.activity_cpl_hint_phone), 0)
                } else {
                    val header = phone.substring(0, 2)
                    if (header == "09") {
                        phoneValid = true
                    } else {
                        showMessage(LocaleUtils.getResourceByLanguage().getString(R.string.activity_cpl_hint_phone), 0)
                    }
                }
                /// Check checkbox.
                if (phoneValid) {
                    val isChecked = viewBinding.checkBox.isChecked
                    if (isChecked) {
                        agreeValid = true
                    } else {
                        showMessage("請勾選『已閱讀個資保護聲明』", 1)
                    }
                }
            }

            // On success the message view is cleared, and the fields are read again to build the
            // request.
            if (nameValid && phoneValid && agreeValid) {
                viewBinding.networkContentView.setMessage(null)
                val name2 = viewBinding.etName.text.toString()
                val phone2 = viewBinding.etPhone.text.toString()
                val areaId = selectedCourseType!!.recordId
                val selectedCourseItem = viewBinding.tvHitutorCourseType.text.toString()
                // The id of the first course whose name equals the shown text. It is null when
                // none match, for example when no course was picked after the first selection.
                val courseId = courseTypes?.firstOrNull { it.courseName == selectedCourseItem }?.let {
                    it.courseId.toString()
                }
                viewModel.repository.itemCacheConfig.let {
                    it.request(true, EnrollAction(it, name2, phone2, areaId, courseId))
                }
            }
        }

        /// Listen edit text focus state.
        KeyboardUtils.onFocusChanged(viewBinding.etName) {
            // The hint text and its color switch between the focused and unfocused versions.
            viewBinding.etName.setHint(if (it) R.string.activity_cpl_hint_name_focus else R.string.activity_cpl_hint_name)
            viewBinding.etName.setHintTextColor(if (it) 0xFF949494.toInt() else 0xFF151C2B.toInt())
        }
        KeyboardUtils.onFocusChanged(viewBinding.etPhone) {
            viewBinding.etPhone.setHint(if (it) R.string.activity_cpl_hint_phone_focus else R.string.activity_cpl_hint_phone)
            viewBinding.etPhone.setHintTextColor(if (it) 0xFF949494.toInt() else 0xFF151C2B.toInt())
        }

        /// HiTutor course type spinner.
        viewBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Out-of-range positions, or a null or empty list, return before spinnerReady is
                // set, so they don't use up the first-call skip.
                if (courseTypes == null || courseTypes!!.isEmpty() || courseTypes!!.size <= position) {
                    return
                }
                if (spinnerReady) {
                    viewBinding.tvHitutorCourseType.text = courseTypes!![position].courseName
                }
                spinnerReady = true
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    override fun observeViewModel() {
        // The emitted value is ignored: each emission shows the saved message and leaves the page.
        viewModel.primaryRequest.observe(this, MultiStateObserver(this, 5))
        viewModel.secondaryRequest.observe(this, Observer {
            showMessage(LocaleUtils.getResourceByLanguage().getString(R.string.activity_cpl_save_record_success), 0)
            goToNextPage()
        })
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        CommonUtils.setSystemBars(this, -0xEAE3D5, false, -0xEAE3D5, false)
    }

    /**
     * Back bypasses the exit dialog and goes straight to the next page.
     */
    override fun onBackPressed() {
        analyticsSink.sendEvent2(screenName, "click_back", "back_press")
        goToNextPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (userInfo.isLoggedIn()) {
            viewModel.repository.pageCacheConfig.let {
                it.request(true, EnrollFlow(it))
            }
        } else {
            showLoginSuccess()
        }

    }

    private fun goToNextPage() {
        // Posts a BusMessage, finishes this activity, then asks the router to open the next
        // screen, in that order.
        EventBus.post(BusMessage())
        CommonUtils.finishWithRightClose(this)
        router.openNext(this)
    }

    fun showLoginSuccess() {
        val template = LocaleUtils.getResourceByLanguage().getString(R.string.activity_login_success_title)
        // The template is formatted with the user's name; String.format ignores the name if the
        // template has no placeholder.
        val message = String.format(template, userInfo.name)
        showMessage(message, 1)
        goToNextPage()
    }

    companion object {
        /** Read by the state observers as each state arrives; nothing depends on its value. */
        const val DEFAULT_STATE = 0
        /** [DEFAULT_STATE] under the name the Java state observer reads. */
        const val DEFAULT_POSITION = DEFAULT_STATE
    }
}
