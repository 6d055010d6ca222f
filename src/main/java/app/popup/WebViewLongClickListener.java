package app.popup;

import android.view.View;

import org.garratra.mvvm.view.browser.InternalWebView;

/**
 * Decides per long press whether the default web view long-click handling runs.
 */
public final class WebViewLongClickListener implements View.OnLongClickListener {
  public final InternalWebView webView;

  @Override
  public final boolean onLongClick(View v) {
    // Consume the long press unless the web view allows it.
    return !webView.longClickEnabled;
  }

  public WebViewLongClickListener(InternalWebView webView) {
    this.webView = webView;
  }
}
