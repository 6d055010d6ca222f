/*
 * Drives the e-mail login screen under Robolectric, checking what the user sees in the screen's
 * views, in toasts and in the signed-in state. Each test except the last opens LoginActivity
 * through the app's navigator and works the form through its view binding. The shared AppHost
 * supplies the application and whichever activity is resumed. After a click, a test either idles
 * the main looper or has the host let time pass, so posted work and newly started activities take
 * effect before the asserts. AppHost.outOfReach must return an empty list for every screen or
 * dialog checked.
 */
package jobs

import android.os.Looper
import android.view.View
import app.link.AppNavigator
import app.notify.CoreKit
import host.AppHost
import java.time.Duration
import login.LoginDialog
import org.garratra.dict.R
import org.garratra.mvvm.view.login.CplActivity
import org.garratra.mvvm.view.login.LoginActivity
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in and register by e-mail, the login prompt, and the post-register form. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a host of its own.
     */
    private val host = AppHost()
    /**
     * A getter, not a stored value: the navigator is fetched from the CoreKit singleton on each
     * use, and the cast throws at that moment if the kit holds another implementation.
     */
    private val navigator get() = CoreKit.getInstance().coreActivityCenter as AppNavigator

    /**
     * Runs what is queued on the main looper, so that work posted by a click takes effect before
     * the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Starts the login screen, lets the host settle, then returns the resumed activity; the cast
     * throws if any other activity ended up on top.
     */
    private fun openLogin(): LoginActivity {
        navigator.openLogin(host.app)
        host.settle()
        return host.resumed as LoginActivity
    }

    @Test
    fun emailLoginRunsToTheRequestsFailure() {
        val login = openLogin()
        // The screen opens on its ways in; "already have an account" shows the login form.
        assertEquals(emptyList<String>(), AppHost.outOfReach(login))
        login.viewBinding.llHintLoginNow.performClick()
        idle()
        // The idle() before this check lets any work the click posted run first.
        assertEquals(View.VISIBLE, login.viewBinding.llLoginArea.visibility)
        assertEquals(emptyList<String>(), AppHost.outOfReach(login))
        login.viewBinding.etLoginEmail.setText("amy@example.com")
        login.viewBinding.etLoginPassword.setText("secret1")
        login.viewBinding.btnSignIn.performClick()
        // The host lets two seconds go by so the sign-in request can end in its failure before
        // anything is checked.
        host.pass(Duration.ofSeconds(2))
        // No backend here: the screen stays, with the failure's message.
        assertEquals(0f, login.viewBinding.tvLoginWarning.alpha)
        // A warning alpha of 0 means the form's own checks passed. Only the toast's prefix is
        // compared, so any detail after it may vary.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"))
        assertFalse(login.isFinishing)
        assertFalse(CoreKit.getInstance().coreUserInfo.isLoggedIn())
    }

    @Test
    fun loginAndRegisterFormsWarnBeforeAnyRequest() {
        val login = openLogin()
        val form = login.viewBinding
        form.llHintLoginNow.performClick()
        idle()
        // An address with nothing after the @ must be rejected by the form before any request is
        // made.
        form.etLoginEmail.setText("amy@")
        form.etLoginPassword.setText("secret1")
        form.btnSignIn.performClick()
        idle()
        // Warnings are shown and hidden through alpha (1 or 0), not through visibility.
        assertEquals(1f, form.tvLoginWarning.alpha)
        assertEquals(login.getString(R.string.activity_login_error_email), form.tvLoginWarning.text.toString())
        form.etLoginEmail.setText("amy@example.com")
        form.etLoginPassword.setText("abc")
        // No click follows these edits, yet the warning text has already become the length
        // message, so the form re-checks as the text changes. "abc" has 3 characters, against the
        // 6 in the resource's name.
        assertEquals(login.getString(R.string.activity_login_error_password_less_than_6), form.tvLoginWarning.text.toString())

        // The register form lives on the same screen, with its own field views apart from the
        // login ones.
        form.llHintRegisterNow.performClick()
        idle()
        assertEquals(View.VISIBLE, form.llRegisterArea.visibility)
        form.etRegisterUserMail.setText("amy@example.com")
        form.etRegisterUserPassword.setText("abc")
        form.etRegisterUserPasswordConfirm.setText("abd")
        // "abc" and "abd" differ, so the confirmation does not match. A name of two spaces counts
        // as blank, and no gender is picked at all.
        form.etRegisterUserName.setText("  ")
        form.btnRegister.performClick()
        idle()
        // Every check runs: the mismatch is reported before the length, the blank name and the
        // missing gender are flagged too.
        assertEquals(0f, form.tvRegisterMailWarning.alpha)
        assertEquals(login.getString(R.string.activity_login_error_password_not_match), form.tvRegisterPasswordWarning.text.toString())
        assertEquals(1f, form.tvRegisterUserNameWarning.alpha)
        assertEquals(1f, form.tvRegisterGenderWarning.alpha)
        assertEquals(emptyList<String>(), AppHost.outOfReach(login))
    }

    @Test
    fun loginPromptOfAGatedFeatureOpensTheRegisterForm() {
        val login = openLogin()
        // For a logged-out user checkLogin returns false and adds a LoginDialog prompt to the
        // activity. single() fails if it added none or more than one.
        assertFalse(login.checkLogin(LoginDialog.LoginSource.MimeTec, LoginDialog.LoginFeature.Book))
        idle()
        val prompt = login.supportFragmentManager.fragments.filterIsInstance<LoginDialog>().single()
        // The prompt's title follows the feature passed in, here Book.
        assertEquals(login.getString(R.string.dialog_login_feature_book), prompt.viewBinding.titleView.text.toString())
        assertEquals(emptyList<String>(), AppHost.outOfReach(prompt))
        prompt.viewBinding.tvRegisterViaEmail.performClick()
        idle()
        host.settle()
        // idle() runs the click and settle() brings the newly started activity to resumed.
        val register = host.resumed as LoginActivity
        // Identity, not equality: a new instance must be on top, not the first login screen
        // reused.
        assertTrue(register !== login)
        assertEquals(View.VISIBLE, register.viewBinding.llRegisterArea.visibility)
        assertEquals(View.GONE, register.viewBinding.llLoginArea.visibility)
        assertEquals(emptyList<String>(), AppHost.outOfReach(register))
    }

    @Test
    fun postRegisterFormWithoutASessionGoesOnToMain() {
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed. The intent
        // carries no extras and no user is signed in.
        host.app.startActivity(android.content.Intent(host.app, CplActivity::class.java).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle()
        // With no signed-in user the form is skipped: the success toast shows and Main is resumed.
        assertEquals(host.app.getString(R.string.activity_login_success_title), ShadowToast.getTextOfLatestToast())
        assertTrue(host.resumed is MainActivity)
    }
}
