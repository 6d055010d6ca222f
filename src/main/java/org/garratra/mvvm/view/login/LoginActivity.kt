/*
 * Runs the login and email-registration screen, switching between a login area and a register area
 * and starting email, Facebook or Google login through LoginFlowViewModel. Boolean extras on the
 * launch intent choose what runs first. Listeners check the fields before anything is sent to the
 * view model, and results come back through the StateObserver on viewModel.liveData. Each warning
 * TextView is shown or hidden by setting its alpha to 1 or 0, and the text listeners read that
 * alpha to decide whether to check again. viewModel and datePickerDialog are lateinit, so
 * initViewModel must set them before onCreate's intent check or any listener uses them.
 */
package org.garratra.mvvm.view.login

import app.util.join
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import de.LoginFlowViewModel
import app.browser.BrowserManager
import app.browser.clear
import app.report.CommonUtils
import app.ui.callbacks.StateObserver
import app.core3.onFocusChanged
import app.core3.onTextChanged
import app.core3.setFocus
import app.core3.debounceClicks
import app.core3.dpToPx
import app.core3.getResourceByLanguage
import app.core3.isTabletDevice
import app.core3.isValidEmail
import app.core3.observeTextChanges
import app.core3.onCheckedChanged
import app.core3.setVisible
import org.garratra.constant.Constant
import org.garratra.dict.R
import org.garratra.dict.databinding.ActivityLoginBinding
import app.base.BaseActivity
import wk.OnDatePickedListener

/**
 * Lifecycle hooks from BaseActivity split the setup into view model creation, view setup, listener
 * binding and observation.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Created in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginFlowViewModel

    /**
     * Opens on 1970 with month 0, which DatePickerDialog counts from zero, so January 1; the
     * picked date goes to OnDatePickedListener, which holds this activity.
     */
    lateinit var datePickerDialog: DatePickerDialog

    override fun initPageName() {
        screenName = "page_login"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first true extra wins, so an intent with both the Facebook and Google flags starts
        // only Facebook login; with no flag set, the layout stays in its default state.
        when {
            intent.getBooleanExtra("intent_login_via_facebook", false) -> viewModel.loginWithFacebook(this)
            intent.getBooleanExtra("intent_login_via_google", false) -> viewModel.loginWithGoogle(this)
            intent.getBooleanExtra("intent_register_via_email", false) -> showRegisterArea()
            intent.getBooleanExtra("intent_login_via_email", false) -> showLoginArea()
        }
    }

    override fun onBackPressed() {
        CommonUtils.finishWithRightClose(this)
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        // The ARGB literals are above Int.MAX_VALUE, so Kotlin types them as Long, and toInt()
        // keeps the same 32 bits as an Int color.
        CommonUtils.setSystemBars(this, 0xFF1A2A4C.toInt(), false, 0xFF151C2B.toInt(), false)
    }

    override fun initViewModel() {
        // Browser state is cleared only while the app is not yet ready.
        if (!appState.isAppReady) {

            BrowserManager.getInstance().clear()
        }

        viewModel = ViewModelProvider(this, viewModelFactory)[LoginFlowViewModel::class.java]
        datePickerDialog = DatePickerDialog(this, OnDatePickedListener(this), 1970, 0, 1)
    }

    override fun setupViews() {
        viewBinding.networkContentView.addContentView(viewBinding.llContent)
        viewBinding.networkContentView.showContent()

        // 70 dp is turned into pixels for this device; both layout params are set, then
        // requestLayout applies the new size.
        val iconSize = dpToPx(this, 70)
        imageLoader.loadResId(R.mipmap.icon_logo, viewBinding.ivIconLogo)
        viewBinding.ivIconLogo.layoutParams.width = iconSize
        viewBinding.ivIconLogo.layoutParams.height = iconSize
        viewBinding.ivIconLogo.requestLayout()

        // The Google button is shown only when isTabletDevice returns true.
        viewBinding.btnLoginWithGoogle.setVisible(isTabletDevice(this))
    }

    override fun bindListeners() {
        viewBinding.tvForgetPassword.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_forget_password")
            // This cast throws ClassCastException if constants is not a Constant.
            val constant = constants as Constant
            // The forgot-password URL is forgetPasswordUrl joined with the encoded fallbackUrl,
            // opened with a localized title.
            appNavigator.openInternalWeb(
                this,
                "page_browser_web_from_forgot_password",
                getResourceByLanguage().getString(R.string.activity_login_forget_password),
                constant.forgetPasswordUrl.join(constant.buildEncodedUrl(constant.fallbackUrl)),
                false
            )
        }

        viewBinding.btnSignIn.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_login_via_email")
            // validateLogin lives in the companion, so the activity passes itself in; login is
            // sent only when it returns true.
            if (validateLogin(this))
                viewModel.loginViaEmail(
                    viewBinding.etLoginEmail.text.toString(),
                    viewBinding.etLoginPassword.text.toString()
                )
        }

        viewBinding.btnRegister.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_register_via_email")
            // every check runs so that all warnings are updated
            val canSubmit = !(!validateRegisterEmail() or
                    !validateRegisterPasswords() or
                    !validateRegisterName() or
                    !validateGender())

            // By De Morgan, canSubmit is true only when all four validators return true; for
            // example, a bad email plus no gender shows both warnings and sends nothing. Birthday
            // is not checked, and gender reaches the view model through viewModel.gender, not as
            // an argument.
            if (canSubmit) {
                viewModel.registerViaEmail(
                    viewBinding.etRegisterUserName.text.toString(),
                    viewBinding.etRegisterUserMail.text.toString(),
                    viewBinding.etRegisterUserPassword.text.toString()
                )
            }
        }

        viewBinding.btnRegisterWithEmail.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_login_with_email")
            showRegisterArea()
        }

        viewBinding.llHintLoginNow.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_already_have_account_login_now")
            showLoginArea()
        }

        viewBinding.llHintLoginNowRegister.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_already_have_account_login_now")
            showLoginArea()
        }

        viewBinding.llHintRegisterNow.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_dont_have_account_yet_create_new")
            showRegisterArea()
        }

        viewBinding.btnLoginWithFB.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_login_via_facebook")
            viewModel.loginWithFacebook(this)
        }

        viewBinding.btnLoginWithGoogle.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_login_via_google")
            viewModel.loginWithGoogle(this)
        }

        viewBinding.llRegisterBirth.debounceClicks {
            try {
                // Any exception from show() is printed and dropped, leaving the screen as it was.
                datePickerDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Checks again while typing only once the warning is visible, so a warning clears as the
        // user fixes the input but never appears before the first submit.
        viewBinding.etRegisterUserMail.onTextChanged {
            if (viewBinding.tvRegisterMailWarning.alpha != 0f)
                validateRegisterEmail()
        }

        viewBinding.etRegisterUserPassword.onTextChanged {
            if (viewBinding.tvRegisterPasswordWarning.alpha != 0f) validateRegisterPasswords()
        }

        // Both password fields share one warning, so editing either one checks the pair again.
        viewBinding.etRegisterUserPasswordConfirm.onTextChanged {
            if (viewBinding.tvRegisterPasswordWarning.alpha != 0f) validateRegisterPasswords()
        }

        viewBinding.etLoginPassword.onTextChanged {
            if (viewBinding.tvLoginWarning.alpha != 0f) validateLogin(this)
        }

        viewBinding.etRegisterUserName.onTextChanged {
            if (viewBinding.tvRegisterUserNameWarning.alpha != 0f) validateRegisterName()
        }

        viewBinding.rgRegisterGender.onCheckedChanged {
            when (it) {
                // Maps the checked radio id to a gender string; any other id leaves
                // viewModel.gender unchanged.
                viewBinding.rbRegisterMale.id -> viewModel.gender = "male"
                viewBinding.rbRegisterFemale.id -> viewModel.gender = "female"
                viewBinding.rbRegisterOther.id -> viewModel.gender = "other"
            }

            if (viewBinding.tvRegisterGenderWarning.alpha != 0f) validateGender()
        }

        // Swaps the hint on focus and restores the normal hint on blur.
        viewBinding.etLoginEmail.onFocusChanged {
            viewBinding.etLoginEmail.setHint(if (it) R.string.activity_login_email_hint_on_focus else R.string.activity_login_email_hint)
        }

        viewBinding.etLoginPassword.onFocusChanged {
            viewBinding.etLoginPassword.setHint(if (it) R.string.activity_login_password_hint_on_focus else R.string.activity_login_password_hint)
        }

        viewBinding.etRegisterUserPassword.onFocusChanged {
            viewBinding.etRegisterUserPassword.setHint(if (it) R.string.activity_login_password_hint_on_focus else R.string.activity_login_input_password)
        }

        viewBinding.tvRegisterBirthday.observeTextChanges {
            // The birthday text is grey while it still shows the fill-in placeholder and light
            // once a date has replaced it.
            viewBinding.tvRegisterBirthday.setTextColor(if (viewBinding.tvRegisterBirthday.text.toString() == getString(R.string.activity_login_fill_in_birthday)) 0xFF949494.toInt() else 0xFFE6E6E6.toInt())
        }
    }

    override fun observeViewModel() {
        viewModel.liveData.observe(this, StateObserver(this, 4))
    }

    /**
     * --- default state ---
     * -- register ---
     * 1. input email ( check email format )
     * 2. input password
     * 3. input confirm password ( check password compare to confirm password )
     * 4. input senior name
     * 5. click select gender ( check one checked )
     * 6. click select birthday
     * 7. click register button
     * -- login ---
     * 1. input email
     * 2. input password
     * 3. click login
     * ----------------
     */


    fun validateRegisterEmail(): Boolean {
        // Shows the mail warning when isValidEmail fails and hides it otherwise; it returns the
        // same result.
        val emailValid = viewBinding.etRegisterUserMail.text.toString().isValidEmail()
        viewBinding.tvRegisterMailWarning.alpha = if (!emailValid) 1f else 0f
        return emailValid
    }

    fun validateGender(): Boolean {
        // Valid only when some radio button in the group is checked.
        val genderValid = viewBinding.rgRegisterGender.checkedRadioButtonId != View.NO_ID
        viewBinding.tvRegisterGenderWarning.alpha = if (!genderValid) 1f else 0f
        return genderValid
    }

    fun validateRegisterPasswords(): Boolean {
        val password = viewBinding.etRegisterUserPassword.text.toString()
        val passwordConfirm = viewBinding.etRegisterUserPasswordConfirm.text.toString()

        // The checks run in order (empty, mismatch, then length), so "abc" with "abd" shows the
        // mismatch message, not the length one. At the length check the two strings are equal, so
        // both lengths are the same.
        if (password == "" || passwordConfirm == "") {
            viewBinding.tvRegisterPasswordWarning.text = getResourceByLanguage().getString(R.string.activity_login_error_empty_password)
            viewBinding.tvRegisterPasswordWarning.alpha = 1f
            return false
        } else if (password != passwordConfirm) {
            viewBinding.tvRegisterPasswordWarning.text = getResourceByLanguage().getString(R.string.activity_login_error_password_not_match)
            viewBinding.tvRegisterPasswordWarning.alpha = 1f
            return false
        } else if (password.length < 6 || passwordConfirm.length < 6) {
            viewBinding.tvRegisterPasswordWarning.text = getResourceByLanguage().getString(R.string.activity_login_error_password_less_than_6)
            viewBinding.tvRegisterPasswordWarning.alpha = 1f
            return false
        }

        // Hides the warning only after all three checks pass.
        viewBinding.tvRegisterPasswordWarning.alpha = 0f
        return true
    }

    fun validateRegisterName(): Boolean {
        val name = viewBinding.etRegisterUserName.text.toString()
        // isNotBlank rejects empty and whitespace-only names such as "  ".
        val validSeniorName = name.isNotBlank()
        viewBinding.tvRegisterUserNameWarning.alpha = if (validSeniorName) 0f else 1f
        return validSeniorName
    }

    /**
     * Login mode shows the logo and the third-party section and hides the register area.
     */
    fun showLoginArea() {
        viewBinding.llLogo.setVisible(true)
        viewBinding.llRegisterArea.setVisible(false)
        viewBinding.llLoginArea.setVisible(true)
        viewBinding.llThirdPartyLoginAndRegisterArea.setVisible(true)
        viewBinding.llThirdPartyLoginArea.setVisible(true)
        viewBinding.tvFastLogin.setVisible(false)
        viewBinding.tvOtherWayFastLogin.setVisible(true)
        viewBinding.llLine.setVisible(false)
        viewBinding.llRegisterWithEmail.setVisible(false)
    }

    /**
     * Leaves tvFastLogin, tvOtherWayFastLogin, llLine and llRegisterWithEmail as they were.
     */
    fun showRegisterArea() {
        viewBinding.llLogo.setVisible(false)
        viewBinding.llRegisterArea.setVisible(true)
        viewBinding.llLoginArea.setVisible(false)
        viewBinding.llThirdPartyLoginAndRegisterArea.setVisible(false)
        viewBinding.llHintLoginNow.setVisible(false)
        viewBinding.llHintRegisterNow.setVisible(false)
        // Scrolls to the top and focuses the email field so registration starts at its first
        // input.
        viewBinding.scrollView.scrollTo(0, 0)
        viewBinding.etRegisterUserMail.setFocus(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from activities started for login are passed on to safeLoginViewModel after the
        // base class handles them.
        viewModel.safeLoginViewModel.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        @JvmStatic
        fun validateLogin(activity: LoginActivity): Boolean {
            val emailNotEmpty = activity.viewBinding.etLoginEmail.text.toString().isNotEmpty()
            val emailValid = activity.viewBinding.etLoginEmail.text.toString().isValidEmail()
            val passwordNotEmpty: Boolean

            if (!emailNotEmpty)
                activity.viewBinding.tvLoginWarning.text = getResourceByLanguage().getString(R.string.activity_login_error_empty_password)
            if (!emailValid)
                activity.viewBinding.tvLoginWarning.text = getResourceByLanguage().getString(R.string.activity_login_error_email)

            val loginValid = if (!emailNotEmpty || !emailValid) {
                false
            } else {
                // Despite its name, passwordNotEmpty is true only for six or more characters; for
                // example, "12345" gives false with the less-than-6 message.
                passwordNotEmpty = activity.viewBinding.etLoginPassword.text.toString().length >= 6
                if (!passwordNotEmpty)
                    activity.viewBinding.tvLoginWarning.text = getResourceByLanguage().getString(R.string.activity_login_error_password_less_than_6)

                passwordNotEmpty
            }

            // Shows the single login warning when any check failed and hides it when login is
            // valid.
            activity.viewBinding.tvLoginWarning.alpha = if (loginValid) 0f else 1f

            return loginValid
        }
    }
}
