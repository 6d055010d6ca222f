/*
 * Bridges WebView navigation callbacks to an InternalWebView. Each callback reports whether the
 * view can go back, and the client keeps the view's isPageLoaded and hasLoadError flags in step. A
 * page start clears isPageLoaded, and a finish sets it only when no error was flagged, then
 * switches the network view to its content. Below API 23 a load error shows a network error
 * message instead. URL loading decisions go to the InternalWebView's onShouldOverrideUrlLoading,
 * and page titles go to its title listener.
 */
package app.popup

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core3.LocaleUtils
import org.garratra.dict.R
import org.garratra.mvvm.view.browser.InternalWebView

class InternalWebViewClient(
    val internalWebView: InternalWebView,
) : WebViewClient() {

  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    // If the last page never finished, its stale error flag is dropped before the new navigation.
    if (!internalWebView.isPageLoaded) {
      internalWebView.hasLoadError = false
    }

    internalWebView.isPageLoaded = false
    internalWebView.onCanGoBackChangedListener?.invoke(internalWebView.viewBinding.webView.canGoBack())

    // The InternalWebView decides; returning true stops the WebView from loading the URL itself.
    return internalWebView.onShouldOverrideUrlLoading(url)
  }

  /**
   * On API 24 and up, this only reports back state and delegates; the load flags are left
   * untouched.
   */
  @TargetApi(Build.VERSION_CODES.N)
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    internalWebView.onCanGoBackChangedListener?.invoke(internalWebView.viewBinding.webView.canGoBack())
    val requestUrl = request.url.toString()

    return internalWebView.onShouldOverrideUrlLoading(requestUrl)
  }

  override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    // Cookies are synced only for URLs containing this substring, and before super runs.
    if (url.contains("exampleapp")) {
      internalWebView.syncCookies()
    }

    super.onPageStarted(view, url, favicon)

    internalWebView.isPageLoaded = false
    internalWebView.onCanGoBackChangedListener?.invoke(internalWebView.viewBinding.webView.canGoBack())
  }

  override fun onPageFinished(view: WebView, url: String) {
    if (!internalWebView.hasLoadError) {
      internalWebView.isPageLoaded = true
    }

    // With an error flagged, the content stays hidden and the flag is cleared, so the next load
    // starts clean.
    if (internalWebView.isPageLoaded && !internalWebView.hasLoadError) {
      internalWebView.viewBinding.networkContentView.showContent()
    } else {
      internalWebView.hasLoadError = false
    }

    CookieManager.getInstance().getCookie(url)

    internalWebView.onCanGoBackChangedListener?.invoke(internalWebView.viewBinding.webView.canGoBack())
    // The title listener fires only when the WebView has a non-null title.
    view.title?.let { title -> internalWebView.onChangeTitleListener?.invoke(title) }
  }

  override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
    super.onReceivedError(view, errorCode, description, failingUrl)

    // From API 23 on, this legacy callback stops here, so the error message and flag are set only
    // on older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return
    }

    internalWebView.hasLoadError = true
    internalWebView.viewBinding.networkContentView
        .showError(LocaleUtils.getLanguageResources().getString(R.string.common_network_error_network_unavailable))

    internalWebView.onCanGoBackChangedListener?.invoke(internalWebView.viewBinding.webView.canGoBack())
  }

  @TargetApi(Build.VERSION_CODES.M)
  override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
    super.onReceivedError(view, request, error)
    internalWebView.onCanGoBackChangedListener?.invoke(internalWebView.viewBinding.webView.canGoBack())

    if (error != null) {
      error.errorCode
      error.description.toString()
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
    super.onReceivedHttpError(view, request, errorResponse)
    internalWebView.onCanGoBackChangedListener?.invoke(internalWebView.viewBinding.webView.canGoBack())

    errorResponse?.statusCode
  }

}
