/*
 * Shows the terms and conditions as HTML text fetched through TermsViewModel, and routes links to
 * the privacy policy back to the host SettingsActivity. Observers are attached in onCreate.
 * onCreateView inflates the layout, builds the link listener and starts loading. The page,
 * exception or error observer then either fills the body or shows an uppercase error message. The
 * link listener must exist before showTermsPage runs, because that method reads it.
 */
package it.galvenex.sl.ui.fragments.settings.legal

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.databinding.TermsAndConditionsBinding
import it.galvenex.sl.helpers.linkmovementmethod.LinkClickMovementMethod
import it.galvenex.sl.query.TermsAndConditionsQuery
import it.galvenex.sl.ui.activities.settings.SettingsActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.settings.listeners.SettingsListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.settings.TermsViewModel

class TermsAndConditionsFragment : BaseFragment() {

    private lateinit var binding: TermsAndConditionsBinding
    private lateinit var viewModel: TermsViewModel
    private lateinit var listener: SettingsListener
    private lateinit var linkClickedListener: LinkClickMovementMethod.OnLinkClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a SettingsActivity.
        listener = context as SettingsActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TermsViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TermsAndConditionsBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun handleGenericError(e: Error?) {
        // Both error paths show the same text, uppercased with the user's locale.
        showMessage(getString(R.string.settings_legals_termsAndConditions_error_message).toUpperCase(SlUtils.getUserLocale()))
    }

    override fun handleException(e: Exception?) {
        showMessage(getString(R.string.settings_legals_termsAndConditions_error_message).toUpperCase(SlUtils.getUserLocale()))
    }

    private fun showTermsPage(page: TermsAndConditionsQuery.TermsAndConditionsPage?) {
        // A null page or empty text leaves the body unchanged, but the busy indicator is hidden in
        // every case.
        page?.let {
            if(!it.text.isNullOrEmpty()) {
                binding.body.text = Html.fromHtml(page.text, Html.FROM_HTML_MODE_COMPACT)
                // The custom movement method makes links clickable and sends each tap to
                // linkClickedListener.
                binding.body.movementMethod = LinkClickMovementMethod(linkClickedListener)
            }
        }
        hideProgress()
    }

    private fun setupViews() {
        // Links to the privacy policy are opened inside the app instead of the browser
        linkClickedListener = object : LinkClickMovementMethod.OnLinkClickListener {
            override fun onLinkClick(url: String): Boolean {
                url?.let {
                    // The comparison ignores case, so only this one address is handled inside the
                    // app. Returning true reports the click as handled here, and false is returned
                    // for every other URL.
                    if (it.equals("https://www.brand.example/privacy-policy", true)) {
                        listener.onPrivacyPolicyOpened()
                        return true
                    }
                }
                return false
            }
        }
        binding.toolbar.backButton.setOnClickListener {
            dismiss()
        }
        // Loading starts on every view creation, so the terms are requested again when the view is
        // recreated.
        viewModel.loadTerms()
    }

    private fun observeViewModel() {
        viewModel.getTerms().observe(this) { page ->
            showTermsPage(page)
        }
        viewModel.onException().observe(this) { e ->
            handleException(e)
        }
        viewModel.onError().observe(this) { e ->
            handleGenericError(e)
        }
    }

    private fun hideProgress() {
        binding.appBusy.root.visibility = View.GONE
    }

    companion object {
        fun newInstance() : TermsAndConditionsFragment {
            return TermsAndConditionsFragment()
        }
    }
}
