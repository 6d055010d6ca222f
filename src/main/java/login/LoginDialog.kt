/*
 * Shows a login prompt whose buttons start Facebook, Google, email-register or email-login flows
 * through the host activity, then close the dialog. Every click, and the dialog being shown, is
 * logged as an analytics event tagged with the analytics names for source and feature. Callers set
 * source and feature before the dialog runs, because they label each event and choose the title.
 * The email-login text gets an underlined clickable span over its link range. The Google button is
 * shown only on tablets.
 */
package login

import android.text.style.URLSpan
import app.analytics2.AnalyticsSink
import app.base2.BaseFragment
import app.core3.ClickableUnderlineSpan
import app.core3.debounceClicks
import app.core3.getLanguageResources
import app.core3.isTabletDevice
import app.core3.setVisible
import app.core3.toSpannable
import app.link.openLogin
import app.notify.CoreKit
import app.widget.bindClick
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogLoginBinding

class LoginDialog : BaseFragment<DialogLoginBinding>() {
    /**
     * Which screen opened the dialog; None maps to a null source name in events.
     */
    var source = LoginSource.None
    var feature = LoginFeature.None

    //region life cycle
    override fun setupButtons() {
        // In each handler the event is logged first, so it still carries the current source and
        // feature. Then the login flow opens with one flag set, and the dialog is dismissed.
        viewBinding.btnLoginWithFB.debounceClicks {
            sendEvent("click_login_via_facebook")
            getHostActivity().openLogin(getNavigationSource(), facebookLogin = true)
            dismissIfShowing()
        }
        viewBinding.btnLoginWithGoogle.debounceClicks {
            sendEvent("click_login_via_google")
            getHostActivity().openLogin(getNavigationSource(), googleLogin = true)
            dismissIfShowing()
        }
        viewBinding.tvRegisterViaEmail.debounceClicks {
            sendEvent("click_register_via_email")
            getHostActivity().openLogin(getNavigationSource(), register = true)
            dismissIfShowing()
        }
        viewBinding.tvLoginViaEmail.bindClick {
            sendEvent("click_login_via_email")
            getHostActivity().openLogin(getNavigationSource(), login = true)
            dismissIfShowing()
        }
    }

    override fun bindAlreadyHaveAccountText() {
        viewBinding.tvLoginViaEmail.let {
            // Each URLSpan in the parsed string gets a ClickableUnderlineSpan over the same range.
            // The click itself goes to the view's handler in setupButtons.
            val linkMarker = getLanguageResources().getString(R.string.dialog_login_already_have_account_and_login)
            val spannable = linkMarker.toSpannable()
            // replace the links of the text with the app's own clickable span
            spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
                spannable.setSpan(ClickableUnderlineSpan(), spannable.getSpanStart(span), spannable.getSpanEnd(span), 0)
            }
            it.text = spannable
        }
        // A null CoreKit instance throws a RuntimeException, so CoreKit must be initialised before
        // this runs.
        val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Lumen Toolkit before use it.")
        viewBinding.btnLoginWithGoogle.setVisible(coreKit.appContext.isTabletDevice)
    }

    override fun initObservers() = Unit
    override fun initData() = Unit
    override fun setScreenName() {
        captionText = "dialog_login"
    }

    override fun updateFeatureText() {
        sendEvent("show")
        // None and Save share the save title. The exhaustive when makes any new feature value need
        // its own branch.
        val titleText = when (feature) {
            LoginFeature.None, LoginFeature.Save -> getLanguageResources().getString(R.string.dialog_login_feature_save)
            LoginFeature.Book -> getLanguageResources().getString(R.string.dialog_login_feature_book)
        }
        viewBinding.titleView.text = titleText
    }

    override fun onDismiss() = Unit

    /**
     * The names are read on each call, so later changes to source or feature show up. captionText
     * is "dialog_login" once setScreenName has run.
     */
    private fun sendEvent(eventName: String) {
        val sourceName = getSourceName()
        val featureName = getFeatureName()
        AnalyticsSink.logEvent(coreSettings, captionText, eventName, sourceName, featureName)
    }

    /**
     * None gives null, so the event carries no feature name.
     */
    fun getFeatureName(): String? = when (feature) {
        LoginFeature.None -> null
        LoginFeature.Save -> "save"
        LoginFeature.Book -> "book"
    }

    fun getSourceName(): String? = when (source) {
        LoginSource.None -> null
        LoginSource.MimeTec -> "daily_word"
        LoginSource.SearchResult -> "page_search_result "
        LoginSource.SearchResultPopup -> "page_search_result_popup"
        LoginSource.SearchTextDialog -> "dialog_search_text"
        LoginSource.MyCollectedBook -> "my_book"
        LoginSource.StarBook -> "start_book"
        LoginSource.MovieBook -> "movie_book"
        LoginSource.ScenarioBook -> "scenario_book"
    }

    //endregion

    enum class LoginSource {
        None, MimeTec, SearchResult, SearchResultPopup, SearchTextDialog, MyCollectedBook, StarBook, MovieBook, ScenarioBook
    }

    enum class LoginFeature {
        None, Save, Book
    }
}
