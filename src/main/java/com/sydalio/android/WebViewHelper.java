/*
 * Turns on JavaScript in the given WebView and registers an object named Sydalio, whose getString
 * returns ALInternal's translation of a key, with a null fallback.
 */
package com.sydalio.android;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Lets page scripts translate keys: window.Sydalio.getString(key) returns the translation or null.
 */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void attach(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface can be called from the page, so getString is
        // the only one exposed.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getString(String key) {
                return ALInternal.getInstance().contextWrapper.getString(null, key, null, new Object[0]);
            }
        }, "Sydalio");
    }
}
