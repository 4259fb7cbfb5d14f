package it.galvenex.sl.ui.activities.tenthlife

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.savvi.rangedatepicker.CalendarPickerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ActivityTenthLifeBinding
import it.galvenex.sl.constants.NavigationSource
import it.galvenex.sl.model.tenthlife.TenthLifePurchaseChannel
import it.galvenex.sl.services.NfcReader
import it.galvenex.sl.ui.fragments.common.RegisterPrefixDialog
import it.galvenex.sl.ui.fragments.common.SalutationSheetFragment
import it.galvenex.sl.ui.fragments.common.camera.CameraFragment
import it.galvenex.sl.ui.fragments.common.camera.CameraImageSelector
import it.galvenex.sl.ui.fragments.tenthlife.CertificateDetailFragment
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeErrorDialog
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeFragment
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeOptionsFragment
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeTutorialFragment
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeActionListener
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeFormListener
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.DatePickerFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationDialogFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationFormFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationClosetFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationMainFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationResultFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent.MessageSentDetailFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent.MessageSentFragment
import it.galvenex.sl.ui.fragments.tenthlife.share.ShareFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel
import java.io.File
import java.util.Calendar

/**
 * Digital ID (tenth life) host: shows the wallet of certificates, or the tutorial when there is
 * none, reads product NFC tags while scanning is on, and runs the manual verification, message
 * sent and share screens on top of the wallet. Opened with the action "open_read_only_certificate"
 * and the extra "certificate_id", it shows that certificate instead.
 */
class TenthLifeActivity : Hilt_TenthLifeActivity(), TenthLifeFormListener, TenthLifeActionListener {

    private lateinit var binding: ActivityTenthLifeBinding

    val viewModel: TenthLifeViewModel by viewModels()

    private var nfcAdapter: NfcAdapter? = null

    /** Whether tags are being read; set through onCheckedChanged. */
    private var scanEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTenthLifeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        binding.scanningStatusView.visibility = View.GONE
        binding.scanningStatusView.cancelCallback = { onCheckedChanged(false) }

        observeViewModel()

        if (savedInstanceState == null) {
            val certificateId = intent.getStringExtra("certificate_id")
            if (intent.action == "open_read_only_certificate" && !certificateId.isNullOrEmpty()) {
                viewModel.loadCertificate(certificateId, SlUtils.isNetworkAvailable(this))
            } else {
                viewModel.loadWallet(SlUtils.isNetworkAvailable(this))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (scanEnabled) enableTagReading()
    }

    override fun onPause() {
        super.onPause()
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Tags are only read while scanning is on.
        if (scanEnabled && intent.action in NfcReader.tagActions) {
            @Suppress("DEPRECATION")
            val tag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
            tag?.let { viewModel.onNfcTag(it) }
        }
    }

    private fun observeViewModel() {
        viewModel.walletData.observe(this) { state ->
            when (state) {
                is TenthLifeViewModel.WalletState.NavigateToWallet -> showRoot(
                    TenthLifeOptionsFragment.create(state.certificates.toMutableList(), state.selectedIndex)
                )
                TenthLifeViewModel.WalletState.Empty -> showRoot(TenthLifeTutorialFragment.newInstance())
            }
        }

        // A tag was read (Success carries its text) or reading failed / timed out (Error).
        viewModel.statusMessage.observe(this) { status ->
            if (!scanEnabled) return@observe
            when (status) {
                is TenthLifeViewModel.MessageStatus.Success -> {
                    viewModel.cancelLoading()
                    viewModel.verifyToken(status.message)
                }
                is TenthLifeViewModel.MessageStatus.Error -> onScanFailed()
            }
        }

        viewModel.verificationResult.observe(this) { state ->
            if (!scanEnabled) return@observe
            when (state) {
                is TenthLifeViewModel.VerificationState.Success -> {
                    // The success state stays shown until the reloaded wallet turns scanning off.
                    binding.scanningStatusView.showSuccess()
                    stopTagReading()
                    viewModel.loadWallet(SlUtils.isNetworkAvailable(this), state.verificationResult)
                }
                is TenthLifeViewModel.VerificationState.Error -> onScanFailed()
            }
        }

        viewModel.certificateResult.observe(this) { result ->
            when (result) {
                is TenthLifeViewModel.CertificateResult.Success ->
                    showRoot(CertificateDetailFragment.newInstance(result.certificate))
                else -> viewModel.loadWallet(SlUtils.isNetworkAvailable(this))
            }
        }
    }

    private fun onScanFailed() {
        binding.scanningStatusView.showError()
        onCheckedChanged(false)
        addFragment(TenthLifeErrorDialog.newInstance(), TenthLifeErrorDialog.getTag())
    }

    private fun stopTagReading() {
        scanEnabled = false
        viewModel.cancelLoading()
        nfcAdapter?.disableForegroundDispatch(this)
    }

    private fun enableTagReading() {
        val adapter = nfcAdapter ?: return
        val intent = Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE)
        adapter.enableForegroundDispatch(this, pendingIntent, null, null)
    }

    /** Shows the fragment as the bottom screen, without back stack. */
    private fun showRoot(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment)
            .commitAllowingStateLoss()
    }

    /** Shows the fragment over the current one; back (or its dismiss) removes it. */
    private fun addFragment(fragment: Fragment, tag: String? = null) {
        supportFragmentManager.beginTransaction()
            .add(binding.container.id, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** Closes every screen opened over the wallet and reloads the wallet. */
    fun resetToWallet() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        viewModel.loadWallet(SlUtils.isNetworkAvailable(this))
    }

    // region TenthLifeFormListener

    override fun onCloseClicked() = finish()

    override fun onBackClicked() = onBackPressedDispatcher.onBackPressed()

    /** The manual certification request was stored: path is its id. */
    override fun onPhotoPathSet(path: String) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        addFragment(MessageSentFragment.newInstance(path))
    }

    /** "See details" on the message sent screen: text is the request id. */
    override fun onTextSet(text: String) = addFragment(MessageSentDetailFragment.newInstance(text))

    /** The product name field of the manual verification form: message is the category. */
    override fun onErrorMessage(message: String?) =
        addFragment(ManualVerificationFormFragment.newInstance(message ?: ""))

    override fun onCheckedChanged(value: Boolean) {
        if (value) {
            scanEnabled = true
            enableTagReading()
        } else {
            stopTagReading()
            binding.scanningStatusView.visibility = View.GONE
        }
    }

    // onNextClicked, onConfirmClicked and onSkipClicked are not sent by the tenth-life screens.
    override fun onNextClicked() {}

    override fun onConfirmClicked() {}

    override fun onCameraResult(imageListener: CameraImageSelector.ImageListener, filesAdded: Int) {
        addFragment(
            CameraImageSelector.newInstance(
                5 - filesAdded,
                imageListener,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.lovewallpicturepreview_validate_title)
            )
        )
    }

    override fun onSkipClicked() {}

    /** Share of a wallet certificate. */
    override fun onFileSelected(type: String, fileUrl: String, file: File?) =
        addFragment(ShareFragment.newInstance(type, fileUrl, file))

    override fun onRetryClicked() {
        onCheckedChanged(true)
        onScanRequested()
    }

    override fun onHelpClicked() = onHowToRequested()

    override fun onCancelClicked() = onCheckedChanged(false)

    override fun onPictureResult(imageListener: CameraFragment.ImageListener) =
        addFragment(CameraFragment.withListener(imageListener))

    override fun onChannelSelected(tenthLifePurchaseChannel: TenthLifePurchaseChannel?) = addFragment(
        tenthLifePurchaseChannel?.let { ManualVerificationFragment.newInstance(it) } ?: ManualVerificationFragment()
    )

    override fun onDatesSelected(
        dateListener: CalendarPickerView.OnDateSelectedListener,
        startDate: Calendar,
        endDate: Calendar
    ) = addFragment(DatePickerFragment.newInstance(dateListener, startDate, endDate))

    /** Starts waiting for a tag; without one within the timeout the scan fails. */
    override fun onScanRequested() {
        if (!scanEnabled) onCheckedChanged(true)
        binding.scanningStatusView.visibility = View.VISIBLE
        binding.scanningStatusView.showScanning()
        viewModel.scheduleTimeout()
    }

    /** No tag could be read: the user asks for a manual verification. */
    override fun onContactRequested() = addFragment(ManualVerificationDialogFragment.create())

    override fun onHowToRequested() = addFragment(TenthLifeTutorialFragment.newInstance())

    override fun onFaqRequested() = addFragment(TenthLifeFragment())

    override fun openProductCloset() = addFragment(ManualVerificationClosetFragment.newInstance())

    override fun openBoutiqueList() = addFragment(ManualVerificationResultFragment.newInstance())

    override fun onReturnToWallet() = resetToWallet()

    override fun onLoginRequested() = openInvitation(NavigationSource.DIGITAL_ID)

    // endregion

    // region TenthLifeActionListener (manual verification welcome form)

    /** Next: personal details are set, the product form follows. */
    override fun onPersonalDetailsSet() = addFragment(ManualVerificationMainFragment.newInstance())

    /** Salutation picker; it answers with fragment result "90". */
    override fun onSalutationRequested() = addFragment(SalutationSheetFragment.newInstance(true))

    /** Phone prefix picker; it answers with fragment result "98". */
    override fun onPhonePrefixRequested() = addFragment(RegisterPrefixDialog.newInstance())

    // endregion
}
