/*
 * Shows the MidaLia history list in a child fragment, with a login prompt for signed-out users and
 * a collapsible hint in the app bar. setUpViews adds the child and hands it this fragment's empty
 * area and app bar. It then sets the hint and login areas. Login-mode events refresh the login
 * area and resize the hint. Each resume re-runs the installed-app check, and a stored preference
 * makes the hint open expanded only on its first layout.
 */
package app.history3

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.edit
import app.base.BaseFragment
import app.bus.ModeEvent
import org.garratra.dict.R
import org.garratra.dict.databinding.FragmentHistoryMidaliaBinding
import product.Product
import app.promotion.PromotionPreferences
import app.core3.debounceClicks
import app.core3.LocaleUtils.isAppInstalled as isFeatureEnabled
import app.core3.AppInfo.logTag as logDebug
import app.core3.runWhenLaidOut
import app.core3.ViewUtils.setVisible

class MidaLiaHistoryFragment : BaseFragment<FragmentHistoryMidaliaBinding>() {

	/**
	 * Set in setUpViews and null before it.
	 */
	var listFragment: ProductHistoryFragment? = null

	var cachedLoginState: Boolean? = null

	override fun setUpViews() {
		// Read into a local before the apply block, so the argument holds this fragment's page
		// name.
		val screenName = pageUrl
		listFragment = ProductHistoryFragment().apply {
			arguments = Bundle().apply {
				putString("intent_screen_name", screenName)
				putSerializable("intent_product", Product.MidaLia)
			}
			// The qualified this is needed because inside apply the receiver is the list fragment,
			// not this one.
			emptyStateViews.add(this@MidaLiaHistoryFragment.viewBinding.llAreaEmpty)
			contentViews.add(this@MidaLiaHistoryFragment.viewBinding.appBar)
		}
		childFragmentManager.beginTransaction().apply {
			add(viewBinding.flAreaListContainer.id, listFragment!!, listFragment.hashCode().toString())
			disallowAddToBackStack()
			// The add goes through even if state was already saved, though such a transaction is
			// not kept if state is later restored.
			commitAllowingStateLoss()
		}

		updateHintVisibility()
		refreshLoginArea()

		imageLoader.loadResId(R.drawable.image_history_midalia_request_login, viewBinding.ivLogin)
		imageLoader.loadResId(R.drawable.image_history_midalia, viewBinding.ivEmpty)
	}

	override fun bindListeners() {
		viewBinding.tvBtnLearnMore.debounceClicks {
			analyticsTracker.sendEvent(pageUrl, "click_learn_more", "full_screen")
			appNavigator.openAppLink(baseActivity!!)
		}

		viewBinding.collapsibleToolbar.leanMore.debounceClicks {
			analyticsTracker.sendEvent(pageUrl, "click_learn_more", "header")
			appNavigator.openAppLink(baseActivity!!)
		}

		viewBinding.tvBtnLogin.debounceClicks {
			analyticsTracker.sendEvent(pageUrl, "click_login")
			appNavigator.openLogin(baseActivity!!)
		}

		viewBinding.collapsibleToolbar.iconClose.debounceClicks {
			analyticsTracker.sendEvent(pageUrl, "click_close_hint")
			viewBinding.appBar.layoutTransition = LayoutTransition()
			// The LayoutTransition set just before lets the app bar animate its drop to zero
			// height.
			viewBinding.appBar.layoutParams.height = 0
			setVisible(viewBinding.collapsibleToolbar.root, visible = false)
		}

		viewBinding.collapsibleToolbar.iconCollapse.debounceClicks {
			analyticsTracker.sendEvent(pageUrl, "click_collapse_hint")
			viewBinding.appBar.setExpanded(false)
		}

		viewBinding.collapsibleToolbar.background.debounceClicks {
			// Taps count only when the hint has moved off its start state. At progress 0 nothing
			// is sent or expanded.
			if (viewBinding.collapsibleToolbar.rootView.progress > 0f) {
				analyticsTracker.sendEvent(pageUrl, "click_expand_hint")
				viewBinding.appBar.setExpanded(true)
			}
		}
	}

	override fun initPageInfo() {
		autoLoad = false
		pageUrl = "page_history_midalia"
	}

	override fun needsEventBus() = true

	override fun onModeChanged(coreUserLoginEvent: ModeEvent) {
		// Mode events can arrive before the views exist, and both calls below touch viewBinding.
		if (!viewCreated) return
		refreshLoginArea()
		showHintOnce()
	}

	override fun onPageStart() {}

	override fun onPageEnd() {}

	override fun onPageStop() {}

	override fun onResume() {
		super.onResume()
		// Running the check on each resume picks up the main app being installed or removed while
		// the screen was away.
		if (viewCreated) {
			updateHintVisibility()
		}
	}

	fun refreshLoginArea() {
		// Signed out shows only the login area and hides the list and empty areas. Signed in shows
		// the list and leaves the empty area to the child.
		val isLoggedIn = sessionStore.isLoggedIn()
		setVisible(viewBinding.llAreaLogin, !isLoggedIn)
		if (!isLoggedIn) {
			setVisible(viewBinding.llAreaEmpty, false)
		}
		setVisible(viewBinding.flAreaList, isLoggedIn)
	}

	// Sizes the app bar to the hint once it is laid out; the hint starts expanded only the first time.
	fun showHintOnce() {
		logDebug(this)

		// Signed-out users see the login area, so the hint is not sized for them.
		if (!sessionStore.isLoggedIn()) return

		viewBinding.collapsibleToolbar.rootView.run {
			val llBackground = findViewById<LinearLayout>(R.id.llBackground)!!
			// The hint is kept invisible while it jumps to its end state, until its real height is
			// known.
			alpha = 0f
			transitionToState(endState)

			viewBinding.appBar.setExpanded(true, false)

			requestLayout()
			viewBinding.appBar.requestLayout()
			llBackground.runWhenLaidOut {
				logDebug(this@MidaLiaHistoryFragment)
				llBackground.height
				// The app bar is pinned to the measured background height. For example, a 240px
				// background gives a 240px app bar.
				viewBinding.appBar.layoutParams.height = llBackground.height
				viewBinding.appBar.requestLayout()

				alpha = 1f
				// The stored flag defaults to true, so the first run opens expanded. It is then
				// written false, so every later call starts collapsed.
				viewBinding.appBar.setExpanded(
					preferences.prefs.getBoolean(PromotionPreferences.EXPAND_HISTORY_HINT_MIDALIA, true),
					false
				)
				viewBinding.appBar.requestLayout()

				// commit = true writes synchronously, so the flag is stored before the callback
				// returns.
				preferences.prefs.edit(commit = true) {
					putBoolean(PromotionPreferences.EXPAND_HISTORY_HINT_MIDALIA, false)
				}
			}
		}
	}

	// Re-applies the hint's visibility only when the feature check result has changed.
	fun updateHintVisibility() {
		// The cached value is whether the main app is installed, not the login state. While it is null the
		// check always runs; after that, the hint is re-applied only when the result changes.
		if (cachedLoginState != null && cachedLoginState == isFeatureEnabled(appContext, constants.mainAppPackageName())) return
		cachedLoginState = isFeatureEnabled(appContext, constants.mainAppPackageName())

		logDebug(this)

		// When the main app is installed, the hint is hidden and the app bar is collapsed to zero
		// height. Otherwise the hint is shown and sized.
		if (cachedLoginState!!) {
			// Collapses without animation before the height is zeroed, so no collapse is shown.
			viewBinding.appBar.setExpanded(false, false)
			viewBinding.collapsibleToolbar.rootView.run {
				viewBinding.appBar.layoutParams.height = 0

				setVisible(viewBinding.collapsibleToolbar.root, visible = false)
				setVisible(viewBinding.collapsibleToolbar.collapsibleToolbar, visible = false)
			}
		} else {
			// WRAP_CONTENT lets the hint take its natural size until showHintOnce pins an exact
			// height.
			viewBinding.appBar.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

			setVisible(viewBinding.collapsibleToolbar.root, visible = true)
			setVisible(viewBinding.collapsibleToolbar.collapsibleToolbar, visible = true)
			viewBinding.appBar.setExpanded(true, false)

			showHintOnce()
		}
	}
}
