/*
 * Login-gated history screen for the Chrome extension product, with a collapsible hint header
 * above the list. Setup adds a ProductHistoryFragment for Product.ChromeExtension, sizes the hint
 * header, then applies the login or list visibility; login events run those last two steps in the
 * reverse order. The first time the header is shown, it is expanded or collapsed according to the
 * EXPAND_HISTORY_HINT_CHROME preference, which defaults to true. That preference is then written
 * false, so later displays start collapsed. Header buttons log analytics and then open the landing
 * page, collapse or expand the app bar, or remove the header.
 */
package app.history3

import android.animation.LayoutTransition
import android.widget.LinearLayout
import androidx.core.content.edit
import androidx.fragment.app.commitNow
import app.base.BaseFragment
import app.bus.ModeEvent
import app.core3.AppInfo
import app.core3.getResourceByDictionaryMode
import app.core3.runWhenLaidOut
import app.core3.setDebounceClickListener
import app.core3.setVisible
import product.Product
import app.promotion.PromotionPreferences
import org.garratra.constant.Constant
import org.garratra.dict.R
import org.garratra.dict.databinding.FragmentHistoryChromeBinding

class ChromeExtensionHistoryFragment : BaseFragment<FragmentHistoryChromeBinding>() {

    private var listFragment: ProductHistoryFragment? = null

    override fun setupScreenName() {
        autoLoad = false

        // pageUrl is the page name in every analytics event here and is passed to the child list.
        pageUrl = "page_history_chrome "
    }

    override fun isLoginRequired() = true

    override fun setupHistoryList() {
        val product = Product.ChromeExtension

        listFragment = ProductHistoryFragment.newInstance(pageUrl, product).apply {
            emptyStateViews.add(this@ChromeExtensionHistoryFragment.viewBinding.llAreaEmpty)
            contentViews.add(this@ChromeExtensionHistoryFragment.viewBinding.appBar)
        }

        // commitNow attaches the child synchronously, before the header is measured; the tag is
        // the child's hash code.
        childFragmentManager.commitNow {
            add(viewBinding.flAreaListContainer.id, listFragment!!, listFragment.hashCode().toString())
        }

        showHintToolbar()
        updateLoginState()
        imageLoader.loadResId(
            data = R.drawable.image_history_chrome_request_login,
            target = viewBinding.ivLogin
        )

        imageLoader.loadResId(
            data = R.drawable.image_history_chrome,
            target = viewBinding.ivEmpty
        )
    }

    override fun onUserLoginEvent(coreUserLoginEvent: ModeEvent) {
        // Both calls below touch viewBinding, so events that arrive before the view exists are
        // ignored.
        if (!viewCreated) return

        updateLoginState()
        showHintToolbar()
    }

    override fun setupListeners() {
        val chromeHistoryHintDataBinding = viewBinding.collapsibleToolbar

        // This full-screen link and the header's leanMore link open the same landing page and
        // differ only in the third analytics argument: "full_screen" or "header".
        viewBinding.tvLearnMore.setDebounceClickListener {
            analyticsTracker.sendEvent(
                pageUrl,
                "click_learn_more",
                "full_screen"
            )


            // The title comes from dictionary-mode resources and the URL from bannerUrl; the cast
            // requires constants to be a Constant.
            navigator.openInternalWeb(
                baseActivity!!,
                "page_browser_web_from_history_chrome_extension_landing",
                getResourceByDictionaryMode().getString(R.string.fragment_history_chrome_hint_action_text),
                (constants as Constant).bannerUrl,
                openFromExternal = true,
            )
        }

        chromeHistoryHintDataBinding.leanMore.setDebounceClickListener {
            analyticsTracker.sendEvent(
                pageUrl,
                "click_learn_more",
                "header"
            )

            navigator.openInternalWeb(
                baseActivity!!,
                "page_browser_web_from_history_chrome_extension_landing",
                getResourceByDictionaryMode().getString(R.string.fragment_history_chrome_hint_action_text),
                (constants as Constant).bannerUrl,
                openFromExternal = true,
            )
        }

        viewBinding.tvBtnLogin.setDebounceClickListener {
            analyticsTracker.sendEvent(
                pageUrl,
                "click_login"
            )

            navigator.openLogin(
                baseActivity!!
            )
        }

        chromeHistoryHintDataBinding.iconClose.setDebounceClickListener {
            analyticsTracker.sendEvent(
                pageUrl,
                "click_close_hint"
            )

            // The LayoutTransition is installed before the header is hidden, so the change below
            // goes through it.
            viewBinding.appBar.layoutTransition = LayoutTransition()

            // A height of 0 removes the header space rather than just collapsing it; it stays that
            // way until showHintToolbar sets the height again, for example on a login event.
            viewBinding.appBar.layoutParams.height = 0

            chromeHistoryHintDataBinding.root.setVisible(false)
        }

        chromeHistoryHintDataBinding.iconCollapse.setDebounceClickListener {
            analyticsTracker.sendEvent(
                pageUrl,
                "click_collapse_hint"
            )

            viewBinding.appBar.setExpanded(false)
        }

        chromeHistoryHintDataBinding.background.setDebounceClickListener {
            // Expanding, and its analytics event, only happen when the header's progress is above
            // 0; a tap at progress 0 does nothing.
            if (viewBinding.collapsibleToolbar.rootView.progress > 0f) {
                analyticsTracker.sendEvent(
                    pageUrl,
                    "click_expand_hint"
                )

                viewBinding.appBar.setExpanded(true)
            }
        }
    }

    private fun updateLoginState() {
        val isLoggedIn = sessionStore.isLoggedIn()

        viewBinding.llAreaLogin.setVisible(!isLoggedIn)

        if (!isLoggedIn)
            viewBinding.llAreaEmpty.setVisible(false)

        viewBinding.flAreaList.setVisible(isLoggedIn)
    }

    private fun showHintToolbar() {
        AppInfo.logTag(this)

        // When logged out, the header is left untouched and the preference is not consumed.
        if (!sessionStore.isLoggedIn()) return

        val chromeHeaderView = viewBinding.collapsibleToolbar.rootView
        // The !! throws if the header layout has no llBackground.
        val llBackground = chromeHeaderView.findViewById<LinearLayout>(R.id.llBackground)!!

        // Kept invisible until the hint background has been laid out and measured
        chromeHeaderView.alpha = 0.0f
        // The header is snapped to its end state and the app bar expanded without animation
        // (second argument false) before anything is measured.
        chromeHeaderView.applyState(chromeHeaderView.endState)

        viewBinding.appBar.setExpanded(true, false)

        chromeHeaderView.requestLayout()

        viewBinding.appBar.requestLayout()

        // The deferred block runs once llBackground has a size. The app bar height is then matched
        // to it: for example, a 240 px background gives an app bar 240 px tall.
        llBackground.runWhenLaidOut {
            AppInfo.logTag(this)
            llBackground.height

            viewBinding.appBar.layoutParams.height = llBackground.height

            viewBinding.appBar.requestLayout()

            chromeHeaderView.alpha = 1.0f

            // The default true expands the header on its first display; after the write below,
            // every later call collapses it, again without animation.
            viewBinding.appBar.setExpanded(
                preferences.prefs.getBoolean(PromotionPreferences.EXPAND_HISTORY_HINT_CHROME, true),
                false
            )

            viewBinding.appBar.requestLayout()

            // commit = true writes the preference synchronously, and only after the deferred
            // layout block has run.
            preferences.prefs.edit(commit = true) {
                putBoolean(PromotionPreferences.EXPAND_HISTORY_HINT_CHROME, false)
            }
        }
    }

    override fun onSaveHook() {
    }

    override fun onPauseHook() {
    }

    override fun onStopHook() {

    }
}
