/*
 * Passes each WebView page-finished event to its CatalogueWebFragment so it can reveal the page.
 */
package it.galvenex.sl.ui.fragments.catalogue

import android.webkit.WebView
import android.webkit.WebViewClient

class CatalogueWebViewClient(private val fragment: CatalogueWebFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        fragment.onPageLoaded(view.context)
    }
}
