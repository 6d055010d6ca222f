/*
 * Wraps a WebView in a network content view that switches between loading, content and retry
 * states. The host sets the target address with onRetryCallback, calls syncCookies, then
 * loadUrlWithDelay, which shows loading, waits 500 ms and either loads or shows a network-error
 * retry. Caching is turned off, so each load and reload goes to the network. The title and url
 * getters read the live web view and give empty strings when it has none.
 */
package org.garratra.mvvm.view.browser

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.lifecycle.LifecycleObserver
import app.popup.InternalWebViewClient
import app.popup.WebViewLongClickListener
import app.core3.AppInfo
import app.core3.languageResources
import app.notify.CoreKit
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewInternalWebViewBinding
import view.BaseView

class InternalWebView(context: Context, attrs: AttributeSet) :
    BaseView<ViewInternalWebViewBinding>(context, attrs) {

    /**
     * Starting address used by both loading and cookie setup; set only through onRetryCallback.
     */
    var webUrl: String = ""
    @JvmField
    var longClickEnabled: Boolean = true

    var isPageLoaded: Boolean = false
    var hasLoadError: Boolean = false

    var onCanGoBackChangedListener: ((canGoBack: Boolean) -> Unit)? = null
    var onChangeTitleListener: ((title: String) -> Unit)? = null

    val title: String
        get() = viewBinding.webView.title ?: ""

    val url: String
        get() = viewBinding.webView.url ?: ""

    fun setLongClick(enable: Boolean) {
        longClickEnabled = enable
        // The listener is installed whatever enable is; only haptic feedback follows the flag.
        viewBinding.webView.setOnLongClickListener(WebViewLongClickListener(this))
        viewBinding.webView.isHapticFeedbackEnabled = longClickEnabled
    }

    fun onRetryCallback(
        url: String,
        title: String,
        screenName: String?,
    ) {
        // The title argument is not stored; only the url and screen name are kept.
        setUrl(url)
        setScreenName(screenName)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebView() {
        // The web view is shown inside the network content view, so the loading and retry states
        // can replace it.
        viewBinding.networkContentView.addContentView(viewBinding.webView)
        viewBinding.networkContentView.showContent()

        // Clearing the cache together with LOAD_NO_CACHE means stale pages are never shown.
        viewBinding.webView.clearCache(true)

        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        viewBinding.webView.webViewClient = InternalWebViewClient(this)
    }

    override fun onRetryClick() {
        viewBinding.networkContentView.addRetryListener {
            // After the reload, loadUrlWithDelay shows loading again and rechecks the network
            // before loading webUrl.
            viewBinding.webView.reload()
            loadUrlWithDelay()
        }
    }

    override fun onViewAttached() {
        // Do nothing.
    }

    override fun onViewDetached() {
        // Do nothing.
    }

    override fun onViewRecycled() {
        // Do nothing.
    }

    override val lifeCycleObserver: LifecycleObserver? get() {
        return null
    }

    override val layoutWidth: Int get() {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val layoutHeight: Int get() {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun setUrl(url: String) {
        this.webUrl = url
    }

    fun loadUrlWithDelay() {
        // Loading shows right away so the 500 ms delay is not a blank screen.
        viewBinding.networkContentView.showLoading(null)

        postDelayed({
            if (AppInfo.isNetworkAvailable()) {
                viewBinding.webView.loadUrl(webUrl)
            } else {
                viewBinding.networkContentView
                    .showRetry(
                        languageResources
                            .getString(R.string.common_network_error_network_unavailable)
                    )
            }
        }, 500)
    }

    fun syncCookies(): Boolean {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.acceptCookie()
        // Third-party cookies are allowed for this web view only.
        cookieManager.setAcceptThirdPartyCookies(viewBinding.webView, true)

        // Signed-in users pass their access token as a cookie to the app's own pages only (the web
        // pages' base and the web view's hosts)
        val constant = getCoreConstant()
        // A null or unparsable base address gives a null host; the non-null check on the next line
        // means it never matches.
        val ownHosts = listOf<String?>(constant.defaultUrl, constant.webViewUrl).map { Uri.parse(it.orEmpty()).host }
        // For example, when a signed-in user's webUrl host equals the defaultUrl host, the cookie
        // is set; a null token gives "accessToken=". Other hosts never get the cookie.
        if (userInfo.isLogin() && Uri.parse(webUrl).host.let { it != null && it in ownHosts }) {
            cookieManager.setCookie(webUrl, "accessToken=${CoreKit.getInstance().coreAuthCenter.accessToken ?: ""}")
        }

        // True when the cookie manager holds any cookie for webUrl, not only the token.
        return !TextUtils.isEmpty(cookieManager.getCookie(webUrl))
    }

    /**
     * Web addresses load in the view. Any other link (an app link) goes to the host screen's URL
     * handler, which opens it through the transfer mediator.
     */
    fun onShouldOverrideUrlLoading(url: String): Boolean {
        // Returning false lets the WebView load web addresses itself.
        if (url.startsWith("https://") || url.startsWith("http://")) return false
        (app.core3.ViewUtils.getHostActivity(this) as? InternalWebActivity)?.clipboardCenter?.onUrlChanged?.invoke(url)
        // The link is consumed even when the host is not an InternalWebActivity and nothing
        // handles it.
        return true
    }
}
