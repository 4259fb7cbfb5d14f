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
import it.galvenex.sl.viewmodels.settings.PrivacyPolicyViewModel

class PrivacyPolicyFragment : BaseFragment() {

    private lateinit var binding: FragmentPrivacyPoliciesWebViewBinding
    private lateinit var privacyUrl: String
    private lateinit var viewModel: PrivacyPolicyViewModel

    private val webViewClient by lazy {
        object : WebViewClient() {
            override fun onPageFinished(view: WebView?, s: String?) {
                super.onPageFinished(view, s)
                showWebView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PrivacyPolicyViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivacyPoliciesWebViewBinding.inflate(inflater, container, false)
        setupListeners()
        viewModel.openUrl("https://www.brand.example/legal/privacy-policy")
        return binding.root
    }

    private fun showWebView() {
        binding.fragmentPrivacyPolicyWebViewProgressBar.root.visibility = View.GONE
        binding.fragmentPrivacyPolicyWebViewWv.visibility = View.VISIBLE
    }

    private fun onPrivacyUrlReceived(url: String) {
        val lUrl = url
        // Logged-in users get their token appended so the page can recognise them
        privacyUrl = if (!AuthManager.getInstance().hasSessionToken()) {
            lUrl
        } else {
            "$lUrl?loginToken=${PrefHelper.getLazyInstance().getAccessToken()}"
        }

        configureWebView()
    }

    private fun observeViewModel() {
        viewModel.privacyUrlLiveData.observe(this) { url ->
            onPrivacyUrlReceived(url)
        }
        viewModel.errorsLiveData.observe(this) {
            // Error during loading the privacy policy
            showMessage(getString(R.string.privacyPolicy_error_message))
        }
    }

    private fun setupListeners() {
        binding.toolbar.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun configureWebView() {
        binding.fragmentPrivacyPolicyWebViewWv.loadUrl(privacyUrl)
        binding.fragmentPrivacyPolicyWebViewWv.settings.javaScriptEnabled = true
        binding.fragmentPrivacyPolicyWebViewWv.settings.builtInZoomControls = false
        binding.fragmentPrivacyPolicyWebViewWv.settings.displayZoomControls = false
        binding.fragmentPrivacyPolicyWebViewWv.webViewClient = webViewClient
    }

    companion object {
        fun newInstance(openSource: String) : PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }
}
