package it.galvenex.sl.ui.fragments.tenthlife.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.apollographql.apollo3.api.toUpload

import it.galvenex.R
import it.galvenex.databinding.TenthLifeShareMailMessageBinding
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeFormListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel

import java.io.File

class ShareFragment : Hilt_ShareFragment() {

    private lateinit var binding: TenthLifeShareMailMessageBinding
    private var listener: TenthLifeFormListener? = null
    private val viewModel: TenthLifeViewModel by viewModels()

    private var productId: String? = null
    private var productName: String? = null
    private var certificateFile: File? = null

    companion object Factory {
        /**
         * These values live only in fields, not in the arguments bundle, so a fragment the system
         * recreates has all three null.
         */
        fun newInstance(
            productId: String,
            productName: String,
            certificateFile: File?
        ): ShareFragment {
            val f = ShareFragment()
            f.productId = productId
            f.productName = productName
            f.certificateFile = certificateFile
            return f
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        binding.progressBarLayout.visibility = when {
            isVisible -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener {
            dismiss()
        }
        binding.sendMailButton.setOnClickListener {
            certificateFile?.let {
                // Only the booleanResult observer hides the progress again. With no certificate
                // file, the tap does nothing.
                setProgressVisible(true)
                viewModel.uploadFile(
                    productId ?: "",
                    binding.mailInputText.text.toString(),
                    it.toUpload("image/jpg")
                )
            }
        }
        binding.sendMessageButton.setOnClickListener {
            // A null id is sent as an empty string here, and in the upload above.
            viewModel.lookupProduct(productId ?: "")
        }
    }

    private fun observeViewModel() {
        viewModel.booleanResult.observe(viewLifecycleOwner, { isSuccessful ->
            setProgressVisible(false)
            when {
                isSuccessful -> {
                    showSuccessBanner()
                }
                else -> {
                    showGenericErrorMessage()
                }
            }
            //Run with a little delay
            Handler(Looper.getMainLooper()).postDelayed({
                // This runs 350 ms after every result, success or failure. Nothing is popped
                // if the fragment is detached by then.
                activity?.supportFragmentManager?.popBackStack()
            }, 350)
        })
        viewModel.lookupResult.observe(viewLifecycleOwner, {
            // An empty lookup result opens no share chooser.
            if (it.isNotEmpty()) {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT, String.format(
                            getString(R.string.tenthLife_share_certificate_message),
                            it
                        )
                    )
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(
                    sendIntent,
                    getString(R.string.tenthLife_share_certificate_drawer_title)
                )
                startActivity(shareIntent)
            }
        })
    }

    private fun attachTextWatcher() {
        binding.mailInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The button is enabled only for non-empty text that matches the pattern. Until the
            // first edit, its state comes from the layout.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //if the text is empty or does not match, disable the button
                if (p0.isNullOrEmpty()) {
                    binding.sendMailButton.isEnabled = false
                } else {
                    binding.sendMailButton.isEnabled =
                        SlUtils.matchesPattern(binding.mailInputText.text.toString())
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    /**
     * The first two asterisks in the formatted text become an opening and a closing bold tag
     * wrapped in quotes, so "*Bag*" shows as a bold "Bag" in quotes. This runs after formatting,
     * so an asterisk inside the product name is counted too.
     */
    private fun populateMailExplainer() {
        //Force formatting product name
        binding.explainerMail.text = Html.fromHtml(
            String.format(
                getString(R.string.tenthLife_digital_id_share_mail_explainer_mail),
                productName
            ).replaceFirst("*", "\"<b>").replaceFirst("*", "</b>\""),
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    private fun showBannerMessage(message: String) {
        val parent = requireActivity()
        // If the host is any other activity, the message is dropped without being shown.
        if (parent is BaseActivity) {
            parent.showPushNotification(message, "none", null, null)
        }
    }

    private fun showGenericErrorMessage() {
        showBannerMessage(getString(R.string.application_generic_error))
    }

    private fun showSuccessBanner() {
        showBannerMessage(getString(R.string.tenthLife_share_banner_message_success))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws ClassCastException if the host does not implement TenthLifeFormListener.
        listener = context as TenthLifeFormListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TenthLifeShareMailMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        populateMailExplainer()
        bindClickListeners()
        observeViewModel()
        attachTextWatcher()
    }
}
