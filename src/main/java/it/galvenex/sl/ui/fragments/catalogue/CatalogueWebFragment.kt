/*
 * Shows a catalogue web page inside a fragment whose host must be a CatalogueActivity. newInstance
 * builds the URL and adds the stored access token as a loginToken parameter when a session token
 * exists. Each onResume sets up the WebView and loads that URL. CatalogueWebViewClient then calls
 * onPageLoaded when loading finishes, which hides the progress bar and shows the WebView. The same
 * activity serves as the bottom navigation listener and supplies the current bottom bar theme.
 */
package it.galvenex.sl.ui.fragments.catalogue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import it.galvenex.R
import it.galvenex.databinding.FragmentFallbackCatalogueBinding
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.ui.activities.catalogue.CatalogueActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.views.navigation.SLBottomNavigation

class CatalogueWebFragment : BaseFragment() {
    companion object Factory {
        fun newInstance(url: String): CatalogueWebFragment {
            val fragment = CatalogueWebFragment()

            if (AuthManager.getInstanceLazy().hasSessionToken()) {
                // The token is joined with "&", so the incoming url is expected to already hold a
                // query: for example "…?page=1" becomes "…?page=1&loginToken=<token>".
                fragment.url =  url + "&loginToken=" + PrefHelper.getLazyInstance().accessToken
            } else {
                fragment.url = url
            }

            return fragment
        }
    }

    /**
     * Assigned only in newInstance, so instances must be built through it; reading it before
     * assignment throws.
     */
    private lateinit var url: String
    private lateinit var bottomBarListener: BottomNavigationListener

    private lateinit var binding: FragmentFallbackCatalogueBinding

    /**
     * Lazy, so one client is created per fragment and reused each time setupWebView assigns it on
     * resume.
     */
    private val webViewClient: WebViewClient by lazy { CatalogueWebViewClient(this) }

    internal fun onPageLoaded(context: Context) {
        showWebView(context)
    }

    private fun showWebView(context: Context) {
        binding.webView.zoomOut()
        binding.progressBar.root.visibility = View.GONE

        binding.webView.visibility = View.VISIBLE
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun setupWebView() {
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.displayZoomControls = false
        // This runs on every resume, so coming back to the fragment reloads the page from the
        // start.
        binding.webView.loadUrl(url)

        // The host is cast again here, and the listener is told to switch only when the bar is not
        // already light solid.
        if ((context as CatalogueActivity).bottomNavTheme != SLBottomNavigation.Theme.ThemeLightSolid) {
            bottomBarListener.onNavigationItemSelected(SLBottomNavigation.Theme.ThemeLightSolid)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is any other activity.
        bottomBarListener = context as CatalogueActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFallbackCatalogueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        if (!isAdded)
            dismiss()

        super.onResume()

        // Tracked on every resume, not only on the first display.
        trackEvent(getString(R.string.tracking_shop_screen_name))
        setupWebView()

        binding.toolbar.backButton.setOnClickListener {
            onCloseClicked(it)
        }
    }
}
