/*
 * Runs the settings tab, which shows the avatar, user name, app version, content language and
 * dictionary mode, and opens login, guide, rating, invite, report, FAQ, privacy policy, logout and
 * account deletion from its rows. initPageInfo and createDialogs must run before the other hooks,
 * since those read pageUrl, the dialogs and viewModel. onInflateView starts the screen component
 * request. View-model LiveData then fills the promotions section and the language labels, and bus
 * login events refresh the user block. Most refresh hooks return early until viewCreated is true,
 * because they write through the binding.
 */
package app.tabs2

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.account.DeleteAccountDialog
import app.base.BaseFragment
import deletion.DeleteAccountCallback
import cefr.dialog.SimpleTextDialog
import app.bus.EventBus as AppEventBus
import app.bus.BusMessage
import app.bus.ModeEvent as CoreUserLoginEvent
import links.LinkBuilder
import org.garratra.dict.R
import org.garratra.dict.databinding.FragmentTabSettingBinding
import org.garratra.dict.databinding.ViewSettingPromotionsPortalBinding
import app.prefs.UserSessionStore
import app.promotion2.PromotionsPortalsData
import app.flow.ObservableSupplier as ScreenComponentCallback
import app.dialog.ContentLanguageDialog
import app.dialog.ReportDialog
import app.dialog.SelectDictionaryModeDialog
import app.core3.LocaleUtils
import utils.LogUtils
import app.core3.debounceClicks
import app.core3.setVisible
import viewmodel.SettingViewModel
import app.base.CoreDialog
import app.dispatch2.ObserverDispatcher
import state.ViewState

class SettingTabFragment : BaseFragment<FragmentTabSettingBinding>() {

    companion object {
    }

    /**
     * Set in createDialogs; onInflateView, observeViewModel and the delete-account confirm all
     * read it, so calling any of them first throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingViewModel

    lateinit var logoutDialog: SimpleTextDialog

    lateinit var selectContentLanguageDialog: ContentLanguageDialog

    lateinit var selectDictionaryModeDialog: SelectDictionaryModeDialog

    lateinit var reportDialog: ReportDialog

    /**
     * First step of a two-step deletion: confirming here only opens deleteAccountHintDialog, whose
     * own confirm starts the delete request.
     */
    lateinit var deleteUserAccountDialog: DeleteAccountDialog

    lateinit var deleteAccountHintDialog: SimpleTextDialog

    /** This tab builds no loading dialog; the delete-account observer skips a missing one. */
    val loadingDialog: CoreDialog<*>? = null

    /** The tab's login and logout state follows the bus's login events (onUserLoginEvent). */
    override fun needsEventBus() = true

    /**
     * Fills the fixed parts first (placeholder avatar, version name), then the language labels and
     * login block, which are also refreshed later by events.
     */
    override fun bindView() {
        imageLoader.loadResId(R.drawable.icon_unknown_user, getBinding().ivAvatarDefault)
        getBinding().tvVersion.text = LocaleUtils.getVersionName(requireContext())
        updateLanguageLabels()
        updateLoginState()
    }

    override fun createDialogs() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SettingViewModel::class.java)
        // storeShowArgs keeps the fragment manager and page url for later showDialog calls; the
        // child fragment manager binds these dialogs to this fragment rather than the activity.
        selectContentLanguageDialog = ContentLanguageDialog().apply { storeShowArgs(this@SettingTabFragment.childFragmentManager, this@SettingTabFragment.pageUrl) }
        selectDictionaryModeDialog = SelectDictionaryModeDialog().apply{ storeShowArgs(this@SettingTabFragment.childFragmentManager, this@SettingTabFragment.pageUrl) }
        reportDialog = ReportDialog().apply { storeShowArgs(this@SettingTabFragment.childFragmentManager, this@SettingTabFragment.pageUrl)  }
        // pageUrl!! throws unless initPageInfo has already set it; "dialog_logout" is passed as an
        // extra argument next to the page url.
        logoutDialog = SimpleTextDialog().apply { storeShowArgs(this@SettingTabFragment.childFragmentManager, this@SettingTabFragment.pageUrl!!, "dialog_logout")
            setTextResources(R.string.dialog_logout_title, R.string.dialog_logout_content, android.R.string.ok, android.R.string.cancel)}
        // activity!! throws if the fragment is detached; both deletion dialogs are hosted by the
        // activity's fragment manager rather than this fragment's.
        deleteUserAccountDialog = DeleteAccountDialog().apply { storeShowArgs(this@SettingTabFragment.activity!!.supportFragmentManager, this@SettingTabFragment.pageUrl) }
        deleteAccountHintDialog = SimpleTextDialog().apply {
            storeShowArgs(this@SettingTabFragment.activity!!.supportFragmentManager, this@SettingTabFragment.pageUrl!!)
            setTextResources(
                R.string.dialog_confirm_delete_user_account_title,
                R.string.dialog_confirm_delete_user_account_description,
                R.string.dialog_confirm_delete_user_account_button_positive,
                R.string.dialog_confirm_delete_user_account_button_negative
            )
        }
    }

    override fun setupClickListeners() {
        // Records the confirm, then reads the holder's language, reloads it and reads it again.
        // The bus message and session notification go out only when the two reads differ, e.g.
        // "en" before and "ja" after.
        logoutDialog.onConfirmCallback = {
            logoutDialog.analyticsScreen.sendEvent(logoutDialog.pageName, logoutDialog.pageLabel, "click_confirm")

            val holder = logoutDialog.mPromotionHolder
            val currentLanguage = holder.getCurrentLanguage()
            holder.reload()
            if (currentLanguage != holder.getCurrentLanguage()) {
                // only notify when the value actually changed
                AppEventBus.post(BusMessage())
                holder.sessionNotifier.notifyChanged(holder.session)
            }
        }
        // Cancel and show only record analytics events and change no state.
        logoutDialog.onCancelCallback = {
            logoutDialog.analyticsScreen.sendEvent(logoutDialog.pageName, logoutDialog.pageLabel, "click_cancel")
        }
        logoutDialog.onShowCallback = {
            logoutDialog.analyticsScreen.sendEvent(logoutDialog.pageName, logoutDialog.pageLabel, "show")
        }

        // Each row records an analytics event tagged with pageUrl before it navigates or opens a
        // dialog.
        getBinding().tvLogin.debounceClicks {
            analytics.sendEvent(pageUrl, "click_login")
            appNavigator.openLogin(requireContext())
        }
        getBinding().llContentLanguage.debounceClicks {
            analytics.sendEvent(pageUrl, "click_content_language")
            selectContentLanguageDialog.showDialog()
        }
        getBinding().llDictionaryMode.debounceClicks {
            analytics.sendEvent(pageUrl, "click_dictionary_mode")
            selectDictionaryModeDialog.showDialog()
        }
        getBinding().llInvite.debounceClicks {
            analytics.sendEvent(pageUrl, "click_invite")
            val navigator = appNavigator
            val hostActivity = baseActivity!!
            val constant = navigator.constant
            // The invite link is the invite base url plus a value that the constant object derives
            // from its context, built with its config and the true flag. The activity and two
            // navigator methods are passed as the link's callbacks.
            navigator.createDynamicLink(
                LinkBuilder.build(constant.inviteBaseUrl + constant.v45ff18e5232532fa(constant.context), constant.config, true),
                hostActivity, navigator::openDefaultUrl, navigator::onDeepLink)
        }
        getBinding().llGuide.debounceClicks {
            analytics.sendEvent(pageUrl, "click_guide")
            appNavigator.openGuide(requireContext())
        }
        getBinding().llRating.debounceClicks {
            analytics.sendEvent(pageUrl, "click_rate")
            appNavigator.openAppStore(baseActivity!!, constant.rateUrl)
        }
        getBinding().llReport.debounceClicks {
            analytics.sendEvent(pageUrl, "click_report")
            reportDialog.showDialog()
        }
        getBinding().llFaq.debounceClicks {
            analytics.sendEvent(pageUrl, "click_faq")
            val navigator = appNavigator
            // The title comes from getResourceByLanguage, so it follows the chosen language rather
            // than the device locale.
            navigator.openInternalWeb(
                baseActivity!!,
                "page_browser_web_from_faq",
                LocaleUtils.getResourceByLanguage().getString(R.string.fragment_tab_setting_options_faq),
                navigator.constant.let { constant ->
                when {
                    // Chinese content is checked before Japanese; any other content falls through
                    // to the default FAQ address.
                    constant.config.isChineseContent() -> constant.v35080b677396de65(constant.context)
                    constant.config.isJapaneseContent() -> constant.v24ac7b1ef0bb94b6(constant.context)
                    else -> constant.vcbb927bca7d1ea89(constant.context)
                }
            }, false)
        }
        getBinding().llPrivacyPolicy.debounceClicks {
            analytics.sendEvent(pageUrl, "click_policy")

            val navigator = appNavigator
            navigator.openInternalWeb(
                baseActivity!!,
                "page_browser_web_from_policy",
                LocaleUtils.getResourceByLanguage().getString(R.string.fragment_tab_setting_options_privacy_policy),
                navigator.constant.let { constant ->
                    when {
                        // Every branch starts from the same privacyUrl and only swaps the suffix
                        // chosen by content language.
                        constant.config.isChineseContent() -> constant.privacyUrl + constant.v859c7542d355d635(constant.context)
                        constant.config.isJapaneseContent() -> constant.privacyUrl + constant.v33674d2d437d4cb6(constant.context)
                        else -> constant.privacyUrl + constant.v8b5465e866854655(constant.context)
                    }
                }, false)
        }
        getBinding().llLogout.debounceClicks {
            analytics.sendEvent(pageUrl, "click_logout")
            logoutDialog.showDialog()
        }
        // Deletion sends no analytics event from this row.
        getBinding().tvDeleteAccount.debounceClicks {
            deleteUserAccountDialog.showDialog()
        }
        deleteUserAccountDialog.onConfirmListener = {
            deleteAccountHintDialog.showDialog()
        }

        // Starts the delete request with a DeleteAccountCallback tied to the controller.
        deleteAccountHintDialog.onConfirmCallback = {
            val controller = viewModel.useCases.deleteAccountController
            if (controller.handler == null) {
                // A no-argument Handler binds to the Looper of the thread running this callback,
                // and it is created only once per controller.
                controller.handler = Handler()
            }
            controller.cancel()
            controller.execute(true, DeleteAccountCallback(controller))
        }
    }

    override fun observeViewModel() {
        // Delete results go through ObserverDispatcher with this fragment as the owner.
        viewModel.deleteAccountResult.observe(this, ObserverDispatcher(this, 3))
        // The portals request's result fills the promotions section; a failure hides it.
        viewModel.promotionsResult.observe(this) { if (it is ViewState.Success) showPromotions(it.data) else if (it is ViewState.Failure) showPromotions(null) }
        viewModel.languageSupplier.observe(this) { updateLanguageLabels() }
        // Mode changes that arrive before the view exists are dropped; refreshOnStart and bindView
        // redraw the labels later.
        viewModel.modeSupplier.observe(this) {
            if (!viewCreated) {
                return@observe
            }
            updateLanguageLabels()
        }
    }

    /**
     * Marks this fragment as the root of its tab for the base class.
     */
    override fun isTabRoot(): Boolean = true

    /**
     * Redraws the labels when the tab starts again, so a language or mode changed on another
     * screen shows here.
     */
    override fun refreshOnStart() {
        if (!viewCreated) return
        updateLanguageLabels()
    }

    override fun refreshIfReady() {
        if (!viewCreated) return
        updateLanguageLabels()
    }

    /**
     * Only the fact that a login event arrived matters; its contents are not read.
     */
    override fun onUserLoginEvent(coreUserLoginEvent: CoreUserLoginEvent) {
        if (!viewCreated) return
        updateLoginState()
    }

    override fun initPageInfo() {
        // autoLoad is false and loadData does nothing, so data comes only from the request in
        // onInflateView and the LiveData observers.
        autoLoad = false
        pageUrl = "page_setting"
    }

    override fun onInflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onInflateView(inflater, container, savedInstanceState)
        // Runs after super inflates the view; cancel is called before every execute, so each
        // inflation starts the component request again.
        val component = viewModel.useCases.screenComponent
        component.cancel()
        component.execute(true, ScreenComponentCallback(component))
    }

    override fun loadData() {
       // do nothing
    }

    /**
     * A null argument hides the section and leaves old rows in place. An empty list hides it and
     * clears the rows. Otherwise the rows are rebuilt from scratch, so repeated results never add
     * duplicates.
     */
    fun showPromotions(promotionsData: PromotionsPortalsData?) {
        if (promotionsData == null) {
            getBinding().llPromote.setVisible(false)
            return
        }
        val hasData = promotionsData.data.isNotEmpty()
        getBinding().llPromote.setVisible(hasData)
        getBinding().llPromotePortals.removeAllViews()
        if (hasData == false) {
            return
        }
        // At most five rows are shown: seven entries give five rows, three give three.
        promotionsData.data.take(5).forEach { dataConfig ->
            try {
                val portalsUiFlow = ViewSettingPromotionsPortalBinding.inflate(this.layoutInflater)

                portalsUiFlow.tvTitle.text = dataConfig.text
                portalsUiFlow.llContent.debounceClicks {
                    // Opens the tapped entry's own config, captured when its row was built.
                    appNavigator.openPromotions(requireActivity(), dataConfig)
                }
                getBinding().llPromotePortals.addView(portalsUiFlow.root)
            } catch (e: Exception) {
                // an entry that fails to render is skipped
            }
        }
    }

    /**
     * Traditional Chinese is tested before simplified Chinese, and Japanese after both; anything
     * else is labeled English.
     */
    fun updateLanguageLabels() {
        getBinding().tvContentLanguage.setText(
            when {
                promotionHolder.isTraditionalChinese() -> R.string.content_language_traditional_chinese
                promotionHolder.isSimplifiedChinese() -> R.string.content_language_simplified_chinese
                promotionHolder.isJapaneseContent() -> R.string.content_language_japanese
                else -> R.string.content_language_english
            }
        )
        getBinding().tvDictionaryMode.setText(
            when {
                // Dictionary mode is checked separately from content language, so the two labels
                // can differ.
                promotionHolder.isChineseMode() -> R.string.dictionary_mode_chinese
                promotionHolder.isJapanese() -> R.string.dictionary_mode_japanese
                else -> R.string.dictionary_mode_english
            }
        )
    }

    /**
     * Shows or hides the logged-in block, the default block, the logout row, its divider and the
     * delete row from one isLoggedIn check each.
     */
    fun updateLoginState() {
        // both results are not used here
        LogUtils.tag(this)
        promotionHolder.prefs.getString(UserSessionStore.KEY_AVATAR, null)
        // Avatar and name are written only when logged in. After logout they keep their old
        // values, but their block is hidden.
        if (promotionHolder.isLoggedIn()) {
            imageLoader.loadAvatar(promotionHolder.prefs.getString(UserSessionStore.KEY_AVATAR, null), getBinding().ivAvatar)
            getBinding().tvUserName.text = promotionHolder.name
        }
        getBinding().llUserInfoLogin.setVisible(promotionHolder.isLoggedIn())
        getBinding().llUserInfoDefault.setVisible(promotionHolder.isLoggedIn().not())
        getBinding().llLogout.setVisible(promotionHolder.isLoggedIn())
        getBinding().vDividerLogout.setVisible(promotionHolder.isLoggedIn())
        getBinding().tvDeleteAccount.setVisible(promotionHolder.isLoggedIn())
    }
}
