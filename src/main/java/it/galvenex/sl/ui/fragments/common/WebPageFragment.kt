/*
 * Hosts a WebView that loads a base URL and reports page state to a ToggleListener. The create
 * factory sets the URL, the optional setting value and the listener before the fragment is shown,
 * and onResume then configures the WebView and loads that URL. PageWebViewClient sends
 * custom-scheme URLs to the listener as DeepLink values, switches the native header on or off from
 * a query parameter, and reports when loading starts and ends. VideoChromeClient swaps in a
 * container for fullscreen video. When a setting value was given, the view model's startScreen and
 * endScreen calls bracket the fragment's view and lifetime.
 */
package it.galvenex.sl.ui.fragments.common

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import it.galvenex.databinding.WebViewBinding
import it.galvenex.sl.constants.DeepLink
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.listeners.ToggleListener
import it.galvenex.sl.viewmodels.settings.WebPageViewModel

class WebPageFragment : BaseFragment() {
    companion object {
        /**
         * hasSettingValue is derived here, so a null settingValue skips the view model calls
         * entirely; for example, create(url, null, l) leaves hasSettingValue false.
         */
        fun create(baseUrl: String, settingValue: String?, listener: ToggleListener):WebPageFragment {
            val  webPageFragment = WebPageFragment()
            webPageFragment.baseUrl = baseUrl
            webPageFragment.listener = listener
            webPageFragment.settingValue = settingValue
            webPageFragment.hasSettingValue = settingValue != null
            return webPageFragment
        }
    }

    private lateinit var viewModel: WebPageViewModel
    private var listener: ToggleListener? = null
    private lateinit var binding: WebViewBinding
    private var settingValue: String? = null
    private var hasSettingValue = false

    private var baseUrl = ""

    /**
     * Reads hasNativeHeader from the page URL, defaulting to true when it is absent, tells the
     * listener, then runs apply. For ".../page?hasNativeHeader=false" the listener gets
     * onEnabledChanged(false); for ".../page" it gets true.
     */
    private fun applyNativeHeader(url: String, apply:() -> Unit) {
        val uri = Uri.parse(url)
        val hasNativeHeader = uri.getBooleanQueryParameter("hasNativeHeader",true)
        if (hasNativeHeader) {
            listener?.let {
                it.onEnabledChanged(true)
            }
        }
        else {
            listener?.let {
                it.onEnabledChanged(false)
            }
        }
        apply()
    }

    /**
     * Reveals the WebView and clears the loading state that onPageStarted set.
     */
    private fun showWebView() {
        binding.webView.visibility = View.VISIBLE
        listener?.let { listener ->
            listener.onLoadingChanged(false)
        }
    }

    /**
     * An inner class, so it can reach listener, baseUrl and the fragment's helpers.
     */
    private inner class PageWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            val lowerCase = url.lowercase()
            if (lowerCase.lowercase().startsWith("yslapp://")) {
                listener?.let { listener ->
                    val deepLink = DeepLink.fromUrl(lowerCase)
                    // The second argument is true only when the finished URL equals baseUrl,
                    // ignoring case.
                    listener.onStateChanged(deepLink, lowerCase == baseUrl.lowercase())
                }
            }
            else {
                applyNativeHeader(url) {
                    showWebView()
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            listener?.let { listener ->
                listener.onLoadingChanged(true)
            }
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // Credentials are supplied only when the challenge comes from the same host as
            // baseUrl, compared case-insensitively; any other host, or a missing host on either
            // side, falls back to the default handling.
            val baseHost = Uri.parse(baseUrl).host
            if (handler != null && host != null && baseHost != null && host.equals(baseHost, ignoreCase = true)) {
                handler.proceed("storefront", "<password>")
            }
            else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = (request?.url ?: "").toString()
            val lowerCase = url.lowercase()
            // The back URL triggers back navigation and then also falls through to the deep-link
            // branch below, because it shares the prefix.
            if (lowerCase == "yslapp://back") {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            if (lowerCase.lowercase().startsWith("yslapp://")) {
                listener?.let { listener ->
                    val deepLink = DeepLink.fromUrl(lowerCase)
                    listener.onStateChanged(deepLink, lowerCase == baseUrl.lowercase())
                }
                // Returning true stops the WebView from trying to load the custom scheme itself.
                return true
            }
            else
                return false
        }
    }

    /**
     * Built once on first use, so every setupWebView call reuses the same client instance.
     */
    private val webViewClientLazy:WebViewClient by lazy {
        PageWebViewClient()
    }

    private fun setupWebView() {
        val webView = binding.webView

        webView.webViewClient = webViewClientLazy

        val videoPlayerViewContainer = binding.videoPlayerViewContainer

        // Unlike the WebViewClient, a new chrome client is created on each setup call.
        webView.webChromeClient = VideoChromeClient(webView, videoPlayerViewContainer)

        // JavaScript and DOM storage are turned on for the loaded pages, and the zoom controls are
        // hidden.
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = false
        webView.settings.displayZoomControls = false

        webView.loadUrl(baseUrl)
    }

    // Shows fullscreen video in the container while the web view is hidden
    private class VideoChromeClient : WebChromeClient {
        private val webView: WebView
        private val videoPlayerViewContainer: LinearLayout

        constructor(webView: WebView, videoPlayerViewContainer: LinearLayout) : super() {
            this.webView = webView
            this.videoPlayerViewContainer = videoPlayerViewContainer
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            this.videoPlayerViewContainer.addView(view)
            this.videoPlayerViewContainer.visibility = View.VISIBLE
            this.webView.visibility = View.GONE
        }

        /**
         * Removing all children clears the player added in onShowCustomView before the web view is
         * shown again.
         */
        override fun onHideCustomView() {
            this.videoPlayerViewContainer.removeAllViews()
            this.videoPlayerViewContainer.visibility = View.GONE
            this.webView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model serves every view creation until the
        // fragment is destroyed.
        viewModel = ViewModelProvider(this)[WebPageViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WebViewBinding.inflate(inflater, container, false)
        // startScreen runs on each view creation, while endScreen runs only once, in onDestroy.
        if (hasSettingValue) {
            viewModel.startScreen(settingValue)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hasSettingValue) {
            viewModel.endScreen()
        }
    }

    /**
     * If the fragment is not added, dismiss is called before the normal resume. Each resume
     * reattaches the clients and reloads baseUrl, so the page starts again from its base URL
     * whenever the fragment returns.
     */
    override fun onResume() {
        if (!isAdded)
            this.dismiss()
        super.onResume()
        setupWebView()
    }
}
