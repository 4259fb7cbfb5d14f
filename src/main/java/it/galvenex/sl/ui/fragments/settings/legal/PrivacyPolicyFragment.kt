/*
 * Shows the privacy policy in a WebView. The fragment asks the view model for the page URL, may
 * extend the URL it receives with the stored access token, and then has the WebView load it. A
 * progress bar stays visible until the WebView reports that the page has finished, and then it is
 * swapped for the WebView. Observers are registered in onCreate, so they are in place before
 * onCreateView triggers the request.
 */
package it.galvenex.sl.ui.fragments.settings.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import it.galvenex.R
import it.galvenex.databinding.FragmentPrivacyPoliciesWebViewBinding
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.settings.WebPageViewModel

class PrivacyPolicyFragment : BaseFragment() {

    private lateinit var binding: FragmentPrivacyPoliciesWebViewBinding
    private lateinit var privacyUrl: String
    private lateinit var viewModel: WebPageViewModel

    private val webViewClient by lazy {
        object : WebViewClient() {
            /**
             * Called when the WebView finishes loading a page, and this is the only path that
             * hides the progress bar.
             */
            override fun onPageFinished(view: WebView?, s: String?) {
                super.onPageFinished(view, s)
                showWebView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(WebPageViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivacyPoliciesWebViewBinding.inflate(inflater, container, false)
        setupListeners()
        // The page that gets loaded is whatever privacyUrlLiveData later delivers, handled in
        // onPrivacyUrlReceived.
        viewModel.openUrl("https://www.brand.example/legal/privacy-policy")
        return binding.root
    }

    private fun showWebView() {
        binding.progressBar.root.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
    }

    private fun onPrivacyUrlReceived(url: String) {
        // Logged-in users get their token appended so the page can recognise them
        privacyUrl = if (!AuthManager.getInstance().hasSessionToken()) {
            url
        } else {
            "$url?loginToken=${PrefHelper.getLazyInstance().accessToken}"
        }

        configureWebView()
    }

    private fun observeViewModel() {
        viewModel.privacyUrlLiveData.observe(this) { url ->
            onPrivacyUrlReceived(url)
        }
        // On error the progress bar stays visible, because showWebView is never reached.
        viewModel.errorsLiveData.observe(this) {
            // Error during loading the privacy policy
            showMessage(getString(R.string.privacyPolicy_error_message))
        }
    }

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener {
            dismiss()
        }
    }

    private fun configureWebView() {
        binding.webView.loadUrl(privacyUrl)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.displayZoomControls = false
        binding.webView.webViewClient = webViewClient
    }

    companion object {
        fun newInstance(openSource: String?) : PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }
}
