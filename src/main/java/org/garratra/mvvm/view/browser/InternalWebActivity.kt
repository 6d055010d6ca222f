/*
 * Hosts an InternalWebView as a full-screen page with a title bar, a back-in-history button and an
 * options popup. readIntentExtras fills the url, title, screen-name and title-follow fields, and
 * onCreate hands them to the view, then sets cookies and starts the delayed load. The clipboard
 * center is created in initViewModel, follows the activity's pause and resume, and opens links
 * that are not web addresses. The popup's callbacks copy, reload, share or open the page the web
 * view currently shows, which can differ from the starting url.
 */
package org.garratra.mvvm.view.browser

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.actions.ClipboardCenter
import app.report.CommonUtils
import app.popup.WebOptionsPopup
import app.viewmodel2.WebViewModel
import app.core3.debounceClicks
import app.core3.languageResources
import org.garratra.dict.R
import org.garratra.dict.databinding.ActivityWebBinding
import app.base.BaseActivity

class InternalWebActivity : BaseActivity<ActivityWebBinding>() {
    /**
     * Created in initViewModel; InternalWebView reaches it through the host activity to pass on
     * app links.
     */
    lateinit var clipboardCenter: ClipboardCenter
    lateinit var optionsPopup: WebOptionsPopup

    private var url = ""
    private var title = ""

    /**
     * When false, the intent's title stays in the title bar and page titles are ignored.
     */
    private var changeTitleByWeb = true

    override fun onBackPressed() {
        analyticsSink.sendEvent(
            screenName = screenName,
            eventName = "click_back",
            funPosition = "back_press"
        )

        // At the task root there is no screen to return to, so the app is exited and the task
        // removed instead of plain finishing.
        if (isTaskRoot) {
            coreKit.exitApp(activity = this)
            CommonUtils.finishAndRemoveTask(activity = this)
        } else {
            finish()
            overridePendingTransition(
                R.anim.anim_window_bottom_close_in,
                R.anim.anim_window_bottom_close_out
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The url and title fields must already hold the intent values here; this call records the
        // url and screen name on the view.
        viewBinding.internalWebView.onRetryCallback(
            url = url,
            title = title,
            screenName = screenName
        )
        // Cookies are set before loading so the first request already carries the access token
        // cookie.
        viewBinding.internalWebView.syncCookies()
        viewBinding.internalWebView.loadUrlWithDelay()
    }

    override fun onPause() {
        super.onPause()
        clipboardCenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        clipboardCenter.onResume()
    }

    /**
     * Creates the clipboard center and popup that bindListeners assigns callbacks to, so both must
     * exist before it runs.
     */
    override fun initViewModel() {
        clipboardCenter = ClipboardCenter(coreApp)
        ViewModelProvider(this, viewModelFactory).get(WebViewModel::class.java)
        optionsPopup = WebOptionsPopup(this)
    }

    override fun bindListeners() {
        // Unlike the back key, this always finishes, even when this screen is the task root.
        viewBinding.tvIconClose.debounceClicks {
            analyticsSink.sendEvent(
                screenName = screenName,
                eventName = "click_back",
                funPosition = "button"
            )

            finish()
            overridePendingTransition(
                R.anim.anim_window_bottom_close_in,
                R.anim.anim_window_bottom_close_out
            )
        }

        viewBinding.tvIconGoPrevious.debounceClicks {
            analyticsSink.sendEvent(
                screenName = screenName,
                eventName = "click_go_previous_page"
            )

            val webView = viewBinding.internalWebView.viewBinding.webView
            // With no history the tap is logged but does nothing.
            if (webView.canGoBack()) {
                webView.goBack()
            }
        }

        viewBinding.tvIconMore.debounceClicks {
            analyticsSink.sendEvent(
                screenName = screenName,
                eventName = "click_options"
            )

            optionsPopup.show(viewBinding.tvIconMore)
        }

        viewBinding.internalWebView.onChangeTitleListener = { title ->
            if (!TextUtils.isEmpty(title)) {
                if (changeTitleByWeb) {
                    viewBinding.tvTitle.text = title
                }
            }
        }

        viewBinding.internalWebView.onCanGoBackChangedListener = { canGoBack ->
            viewBinding.tvIconGoPrevious.alpha = if (canGoBack) 1f else 0.2f
        }

        clipboardCenter.onUrlChanged = { url ->
            if (!url.startsWith("https://")
                && !url.startsWith("http://")
            ) {
                openPage(screenName!!, url)
            }
        }

        optionsPopup.copyLinkCallback = {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.text = viewBinding.internalWebView.url

            showToast(languageResources.getString(R.string.activity_internal_web_link_copied))
        }

        optionsPopup.refreshCallback = {
            viewBinding.internalWebView.viewBinding.webView.reload()
        }

        optionsPopup.shareCallback = {
            coreKit.shareLink(
                this,
                viewBinding.internalWebView.url,
                viewBinding.internalWebView.title,
            )
        }

        optionsPopup.openBrowserCallback = {
            coreKit.openBrowser(
                this,
                viewBinding.internalWebView.url
            )
        }

        // Search queries from this screen open the search screen tagged with the dialog search
        // source.
        setSearchCallback { query ->
            coreKit.openSearch(this, "dialog_search_text", query)
        }
    }

    override fun setStatusBarColor() {
        super.setStatusBarColor()

        // Status and navigation bars take the background color with light icons.
        CommonUtils.setSystemBars(
            this,
            statusColor = ContextCompat.getColor(coreApp, R.color.background),
            isIconDark = false,
            navColor = ContextCompat.getColor(coreApp, R.color.background),
            isNavDark = false
        )
    }

    override fun readIntentExtras() {
        // Missing url or title become empty strings, the title flag defaults to true, and the
        // screen name may stay null.
        screenName = intent.getStringExtra("intent_screen_name")
        url = intent.getStringExtra("intent_url") ?: ""
        title = intent.getStringExtra("intent_title") ?: ""

        changeTitleByWeb =
            intent.getBooleanExtra("intent_change_title_by_web", true)
    }

    override fun initView() {
        viewBinding.tvTitle.text = title
        // The back icon starts dimmed until the web view reports history.
        viewBinding.tvIconGoPrevious.alpha = 0.2f
    }

    companion object
}
