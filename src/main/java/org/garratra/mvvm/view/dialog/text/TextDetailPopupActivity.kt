/*
 * Hosts a search-result fragment in a popup whose content slides up over a background that fades
 * in, and which slides back down before the activity finishes. setupViews attaches the fragment
 * and runs the entry animation. bindListeners ties the fragment's loading callback to the back
 * button and wires the close, back and search actions. Closing, by button or system back, goes
 * through promoteCenter.promote first. When promote returns true, the exit animation waits for its
 * onCompleteListener. The dismissing flag and a delayed finish keep the exit animation from
 * running twice and let it finish before the activity closes.
 */
package org.garratra.mvvm.view.dialog.text

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.core3.CacheKeys
import app.core3.LocaleUtils
import app.core3.ViewUtils
import app.report.CommonUtils
import app.textdetail.TextDetailRootFragment
import org.garratra.dict.R
import org.garratra.dict.databinding.ActivityTextDetailBinding

class TextDetailPopupActivity : BaseActivity<ActivityTextDetailBinding>() {

    /**
     * Set once the exit animation starts and never reset, so later close requests are ignored.
     */
    private var dismissing = false
    private val interpolator = DecelerateInterpolator(2.2f)
    private val handler = Handler()
    private var resultFragment: TextDetailRootFragment =
        TextDetailRootFragment().apply {
            arguments = Bundle().apply { putString("intent_screen_name", "page_search_result_popup") }
        }

    // MARK: - Companion

    companion object {
        /**
         * Intent extra keys that onCreate reads; callers must build their extras with these same
         * keys.
         */
        val KEY_SOURCE = CacheKeys.key("intent_source")
        val KEY_SEARCH_TEXT = CacheKeys.key("intent_search_text")
    }

    // MARK: - Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is forced only below Android O; on O and later the requested orientation is
        // left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        // Handle intent extras for search
        val searchText = intent.getStringExtra(KEY_SEARCH_TEXT)
        // A search runs only for a non-empty text; a missing source becomes an empty string.
        val source = intent.getStringExtra(KEY_SOURCE) ?: ""
        if (!searchText.isNullOrEmpty()) {
            performSearch(searchText, source)
        }
    }

    override fun setScreenName() {
        hasScreenName = true
        screenName = "page_search_result_popup"
    }

    // MARK: - Initialization

    override fun setupStatusBar() {
        super.setupStatusBar()
        CommonUtils.setSystemBars(this, -0xf4f0e9, false, ContextCompat.getColor(this, R.color.background), false)
    }

    override fun setupViews() {
        val ft = supportFragmentManager.beginTransaction()
        // commitNow attaches the fragment synchronously, and it requires the transaction to stay
        // off the back stack. The tag is the fragment manager's hash code as a string.
        ft.add(viewBinding.flContainer.id, resultFragment, supportFragmentManager.hashCode().toString())
        ft.disallowAddToBackStack()
        ft.commitNow()

        setBackEnabled(false)

        // The duration-0 calls snap the content down by getLongerSide and make the background
        // transparent. The 640 ms animations then bring both back to rest.
        viewBinding.llContent.animate().setDuration(0).translationY(with(LocaleUtils) { getLongerSide() }.toFloat()).start()
        viewBinding.llBackground.animate().setDuration(0).alpha(0f).start()
        viewBinding.llBackground.animate().setDuration(640).alpha(1f).start()
        val animator: ViewPropertyAnimator = viewBinding.llContent.animate()
        animator.setDuration(640)
        animator.translationY(0f)
        animator.interpolator = interpolator
        animator.start()
    }

    override fun bindListeners() {
        // The back button's enabled state follows the fragment's loading flag as given: true
        // enables it.
        resultFragment.onLoadingChanged = { isLoading ->
            setBackEnabled(isLoading)
        }

        ViewUtils.debounceClicks(viewBinding.tvIconClose) {
            analyticsSink.sendEvent(screenName, "click_close")
            handleClose()
        }

        ViewUtils.debounceClicks(viewBinding.tvIconBack) {
            analyticsSink.sendEvent(screenName, "click_back")
            // Clears any pending close callback. Promotion is attempted only when the fragment's
            // view model has pending items, and goBack runs whatever promote returns.
            promoteCenter.onCompleteListener = null
            if (resultFragment.viewModel.pendingItems.isNotEmpty())
                promoteCenter.promote(screenName!!)
            resultFragment.goBack()
        }

        setSearchListener { keyword -> performSearch(keyword, "dialog_search_text") }
    }

    override fun initViewModel() {
    }

    override fun observeViewModel() {
    }

    // MARK: - Search

    fun performSearch(text: String, source: String?) {
        resultFragment.search(text, source, true)
    }

    // MARK: - Dismiss

    private fun dismissWithAnimation() {
        if (dismissing) return
        dismissing = true

        viewBinding.llBackground.animate().setDuration(640).alpha(0f).start()

        val animator: ViewPropertyAnimator = viewBinding.llContent.animate()
        animator.setDuration(640)
        animator.translationY(with(LocaleUtils) { getLongerSide() }.toFloat())
        animator.interpolator = interpolator
        animator.start()

        // The delay equals the 640 ms slide-out, so the activity finishes only after the content
        // has left.
        handler.postDelayed({
            CommonUtils.finishWithoutAnimation(this)
        }, 640)
    }

    // MARK: - Back Button

    private fun setBackEnabled(isEnabled: Boolean) {
        with(viewBinding.tvIconBack) {
            setEnabled(isEnabled)
            setClickable(isEnabled)
            setTextColor(if (isEnabled) -0x1 else -0xbbbbbc)
        }
    }

    /**
     * System back takes the same path as the close button, but sends no analytics event.
     */
    override fun onBackPressed() {
        handleClose()
    }

    private fun handleClose() {
        // If promote returns true, dismissal is deferred until promoteCenter calls
        // onCompleteListener. Otherwise the listener is cleared so an older one cannot fire later,
        // and dismissal starts at once.
        val promoted = promoteCenter.promote(screenName!!)
        if (promoted) {
            promoteCenter.onCompleteListener = {
                dismissWithAnimation()
            }
        } else {
            promoteCenter.onCompleteListener = null
            dismissWithAnimation()
        }
    }
}
