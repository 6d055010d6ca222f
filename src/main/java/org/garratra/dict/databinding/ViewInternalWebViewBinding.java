/*
 * Binds the view_internal_web_view layout, a FrameLayout root holding a NetworkContentView and a
 * WebView. Either inflate overload creates the tree and calls bind. bind requires both children,
 * checking networkContentView first, and throws naming whichever is found missing first.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

import androidx.viewbinding.ViewBinding;

public final class ViewInternalWebViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final NetworkContentView networkContentView;
    public final WebView webView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ViewInternalWebViewBinding(FrameLayout frameLayout, NetworkContentView networkContentView2, WebView webView2) {
        this.rootView = frameLayout;
        this.networkContentView = networkContentView2;
        this.webView = webView2;
    }

    /**
     * i starts at networkContentView and moves to webView only after the first lookup succeeds. If
     * both are missing, the message names networkContentView.
     */
    public static ViewInternalWebViewBinding bind(View view) {
        int i = R.id.networkContentView;
        NetworkContentView networkContentView2 = (NetworkContentView) ViewBindings.findChildViewById(view, R.id.networkContentView);
        if (networkContentView2 != null) {
            i = R.id.webView;
            WebView webView2 = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
            if (webView2 != null) {
                // The root is cast to FrameLayout only once both children are found; a root of
                // another type throws ClassCastException here.
                return new ViewInternalWebViewBinding((FrameLayout) view, networkContentView2, webView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewInternalWebViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, so the inflated root is what gets bound. Passing z true with a
     * null viewGroup throws when addView is called.
     */
    public static ViewInternalWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_internal_web_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
