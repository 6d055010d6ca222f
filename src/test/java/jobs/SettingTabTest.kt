package jobs

import android.os.Looper
import android.view.View
import app.base.CoreApplication
import app.link.AppNavigator
import app.notify.CoreKit
import app.prefs.UserSessionStore
import app.profile2.ProfileViewModel
import app.promotion.PromotionHolder
import app.tabs2.SettingTabFragment
import host.AppHost
import java.time.Duration
import org.garratra.dict.R
import org.garratra.mvvm.view.login.LoginActivity
import org.garratra.mvvm.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import state.ViewState
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings tab of Main, reached by its bottom-navigation item, and its dialogs. */
@RunWith(RobolectricTestRunner::class)
class SettingTabTest {
    private val host = AppHost()
    private val session get() = CoreKit.getInstance().coreUserInfo as PromotionHolder

    private fun openSettings(): SettingTabFragment {
        (CoreKit.getInstance().coreActivityCenter as AppNavigator).openMain(host.app)
        host.settle()
        val main = host.resumed as MainActivity
        main.binding.bottomNavigationView.selectedItemId = R.id.settingTab
        idle()
        return main.settingFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun logIn() = session.login(null, 7, "Amy", "enUS", "enUS", "amy@example.com", null, null, false, "email")

    @Test
    fun loginEntryOpensTheLoginScreen() {
        val tab = openSettings()
        assertFalse(tab.isHidden)
        assertEquals(emptyList<String>(), AppHost.outOfReach(tab.requireActivity()))
        click(tab.binding.tvLogin)
        host.settle()
        assertTrue(host.resumed is LoginActivity)
        assertEquals(emptyList<String>(), AppHost.outOfReach(host.resumed!!))
    }

    @Test
    fun guideRatingAndInviteEntriesStartTheirScreens() {
        val tab = openSettings()
        val started = { shadowOf(host.app).nextStartedActivity }
        click(tab.binding.llGuide)
        assertEquals("org.garratra.mvvm.view.GuideActivity", started().component!!.className)
        click(tab.binding.llRating)
        assertEquals(android.content.Intent.ACTION_VIEW, started().action)
        // The link service is not available here, so the invite shares the plain link.
        click(tab.binding.llInvite)
        assertEquals(android.content.Intent.ACTION_CHOOSER, started().action)
    }

    @Test
    fun reportChecksTheMailThenTheMessageAndSendsToTheErrorPath() {
        val tab = openSettings()
        click(tab.binding.llReport)
        val form = tab.reportDialog.viewBinding
        assertEquals(emptyList<String>(), AppHost.outOfReach(tab.reportDialog))
        form.mailEditText.setText("amy@")
        click(form.tvPositive)
        assertEquals(host.app.getString(R.string.dialog_report_error_email), ShadowToast.getTextOfLatestToast())
        form.mailEditText.setText("amy@example.com")
        form.contentEditText.setText("7 chars")
        host.pass(Duration.ofMillis(600))
        click(form.tvPositive)
        assertEquals(host.app.getString(R.string.dialog_report_error_content), ShadowToast.getTextOfLatestToast())
        form.contentEditText.setText("The example sentence is cut off")
        host.pass(Duration.ofMillis(600))
        click(form.tvPositive)
        host.pass(Duration.ofSeconds(2))
        // No backend here: the report request ends in the code's own failure, shown on the form.
        assertTrue(tab.reportDialog.dialog!!.isShowing)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"))
    }

    @Test
    fun contentLanguageChosenLoggedOutIsSavedOnThisDevice() {
        val tab = openSettings()
        click(tab.binding.llContentLanguage)
        val dialog = tab.selectContentLanguageDialog.viewBinding
        assertEquals(emptyList<String>(), AppHost.outOfReach(tab.selectContentLanguageDialog))
        click(dialog.rbJp)
        click(dialog.tvActionPositive)
        assertEquals("jaJP", session.contentLanguage())
        // The host closes so that it comes back in the new language.
        assertTrue(tab.requireActivity().isFinishing)
    }

    @Test
    fun theDictionaryModeStaysForTheNextStart() {
        session.setDictionaryMode("jaJP")
        // The next start builds the user's store again over the same preferences.
        assertEquals("jaJP", UserSessionStore(host.app as CoreApplication).getDictionaryMode())
    }

    @Test
    fun dictionaryModeOnlineGoesToTheProfileRequest() {
        val tab = openSettings()
        click(tab.binding.llDictionaryMode)
        val dialog = tab.selectDictionaryModeDialog.viewBinding
        assertEquals(emptyList<String>(), AppHost.outOfReach(tab.selectDictionaryModeDialog))
        click(dialog.rbZhTw)
        click(dialog.tvActionPositive)
        host.pass(Duration.ofSeconds(2))
        // The profile request's state reaches the dialog through the dispatcher (kind 2), which
        // shows the stored mode again.
        assertTrue(tab.selectDictionaryModeDialog.userViewModel.flagsLive.value != null)
        assertEquals("enUS", session.getDictionaryMode())
        assertTrue(dialog.rbEn.isChecked)
    }

    @Test
    fun aSignedInContentLanguageGoesToTheProfileRequestAsItsLanguageAndMode() {
        CoreKit.getInstance().coreAuthCenter.setAccessToken("token")
        logIn()
        // As the content-language dialog's view model sends it (updateRemoteLanguage).
        val profile = ProfileViewModel()
        profile.fetchProfile(language = "jaJP")
        host.pass(Duration.ofSeconds(1))
        // The language field and the dictionary mode it sets.
        assertEquals(2, profile.multipartContainer!!.parts.size)
    }

    @Test
    fun loginStateShowsLogoutWhoseConfirmSignsOut() {
        val tab = openSettings()
        // The start's and the tab's requests fail without a backend (their auth step signs out);
        // the portals request's failure hides the section. The user logs in after them.
        host.pass(Duration.ofSeconds(3))
        assertEquals(View.GONE, tab.binding.llPromote.visibility)
        assertEquals(View.GONE, tab.binding.llLogout.visibility)
        // The bus hands the login event to the tab at once (failures queued on the main looper
        // would sign out again).
        logIn()
        assertEquals(View.VISIBLE, tab.binding.llLogout.visibility)
        assertEquals("Amy", tab.binding.tvUserName.text.toString())
        assertEquals(emptyList<String>(), AppHost.outOfReach(tab.requireActivity()))
        click(tab.binding.llLogout)
        assertEquals(emptyList<String>(), AppHost.outOfReach(tab.logoutDialog))
        click(tab.logoutDialog.viewBinding.tvActionPositive)
        assertFalse(session.isLoggedIn())
        assertEquals(View.VISIBLE, tab.binding.llUserInfoDefault.visibility)
        assertEquals(View.GONE, tab.binding.tvDeleteAccount.visibility)
    }

    @Test
    fun deleteAccountNeedsAllFourBoxesThenTheHintsConfirm() {
        val tab = openSettings()
        logIn()
        click(tab.binding.tvDeleteAccount)
        val dialog = tab.deleteUserAccountDialog.viewBinding
        assertEquals(emptyList<String>(), AppHost.outOfReach(tab.deleteUserAccountDialog))
        val boxes = listOf(dialog.firstCheckBox, dialog.secondCheckBox, dialog.thirdCheckBox, dialog.fourthCheckBox)
        boxes.dropLast(1).forEach { it.isChecked = true }
        assertFalse(dialog.btnConfirmDeleteAccount.isEnabled)
        boxes.last().isChecked = true
        assertTrue(dialog.btnConfirmDeleteAccount.isEnabled)
        click(dialog.btnConfirmDeleteAccount)
        assertTrue(tab.deleteAccountHintDialog.dialog!!.isShowing)
        assertEquals(emptyList<String>(), AppHost.outOfReach(tab.deleteAccountHintDialog))
        click(tab.deleteAccountHintDialog.viewBinding.tvActionPositive)
        host.pass(Duration.ofSeconds(2))
        // Without a backend the deletion request fails, and its state reaches the tab's observer.
        assertTrue(tab.viewModel.deleteAccountResult.value is ViewState.Failure)
    }
}
