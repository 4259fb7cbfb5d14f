/*
 * Drives the product step of the manual verification flow. Each choice of category, product,
 * purchase channel, boutique and purchase date is copied into the activity-scoped
 * TenthLifeManualCertificateViewModel, which the personal-details step also fills. Pickers open in
 * other screens through TenthLifeFormListener and answer with JSON fragment results, which this
 * fragment decodes into the form. In default mode the user names the product and must attach at
 * least one file; in closet mode a closet product supplies the name and date. Next uploads the
 * attached files, and a Success result hands its id to the host.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import com.savvi.rangedatepicker.CalendarPickerView
import it.galvenex.R
import it.galvenex.databinding.TenthLifeManualVerificationProductBinding
import it.galvenex.sl.helpers.extensions.wrapText
import it.galvenex.sl.model.tenthlife.PurchaseChannel
import it.galvenex.sl.model.tenthlife.TenthLifeBoutique
import it.galvenex.sl.model.tenthlife.TenthLifeClosetProduct
import it.galvenex.sl.model.tenthlife.TenthLifeEligibleProduct
import it.galvenex.sl.model.tenthlife.TenthLifeProductCategory
import it.galvenex.sl.model.tenthlife.TenthLifePurchaseChannel
import it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity
import it.galvenex.sl.ui.fragments.common.camera.CameraFragment
import it.galvenex.sl.ui.fragments.common.camera.CameraImageSelector
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeFormListener
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.channel.BoutiqueChannelLayoutManager
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.channel.DateChannelLayoutManager
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.channel.DefaultChannelLayoutManager
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.channel.OtherChannelLayoutManager
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.channel.PurchaseChannelLayoutManager
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.product.ProductFormController
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.product.ProductLayoutController
import it.galvenex.sl.utils.BitmapUtils
import it.galvenex.sl.utils.FileUtils
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel
import it.galvenex.sl.viewmodels.tenthlife.manualcertificate.TenthLifeManualCertificateViewModel
import java.io.File
import java.util.Calendar
import java.util.Date

class ManualVerificationMainFragment : Hilt_ManualVerificationMainFragment(),
    CameraImageSelector.ImageListener, CameraFragment.ImageListener {

    private val tenthLifeViewModel: TenthLifeViewModel by viewModels()
    private val manualCertificateViewModel: TenthLifeManualCertificateViewModel by activityViewModels()

    private lateinit var listener: TenthLifeFormListener
    private lateinit var binding: TenthLifeManualVerificationProductBinding
    private lateinit var filePickerLauncher: ActivityResultLauncher<Intent>

    /**
     * The last channel decoded from a picker result, null until one arrives. Every submit
     * recompute passes its type, so a null type takes the non-boutique rule.
     */
    private var purchaseChannel: TenthLifePurchaseChannel?=null
    private var selectedCategory: TenthLifeProductCategory? = null
    /**
     * Set true by setupClosetProduct and false by setupDefaultMode. It selects which rule
     * updateSubmitEnabled applies and is passed to every channel layout manager.
     */
    private var productSelected = false

    /**
     * Set by the preview's close callback. Its observer shows either the file preview or the
     * no-file label, never both.
     */
    private val previewVisibility = MutableLiveData<Boolean>()

    /**
     * Each listed channel type gets its own layout manager, built on the binding, updated for the
     * current mode and then released. Other types leave the layout as it is. Next is recomputed
     * afterwards in every case.
     */
    private fun showChannelLayout(channel: TenthLifePurchaseChannel) {
        when (channel.type) {
            PurchaseChannel.BOUTIQUE -> BoutiqueChannelLayoutManager(binding).apply {
                update(productSelected)
                release()
            }
            PurchaseChannel.SLAPP -> PurchaseChannelLayoutManager(binding).apply {
                update(productSelected)
                release()
            }
            PurchaseChannel.YSL -> DefaultChannelLayoutManager(binding).apply {
                update(productSelected)
                release()
            }
            PurchaseChannel.OTHER -> OtherChannelLayoutManager(binding).apply {
                update(productSelected)
                release()
            }
            PurchaseChannel.TRANSFER -> DateChannelLayoutManager(binding).apply {
                update(productSelected)
                release()
            }
            else -> {}
        }
        updateSubmitEnabled(channel.type)
    }

    /**
     * BOUTIQUE hands the work to BoutiqueChannelLayoutManager.clearInputs and does not set the
     * button here. For any other channel, category, product, channel and date must be non-empty,
     * and default mode also needs a product name and at least one file. Example: in default mode
     * with the four fields and a product name filled but zero files, Next stays disabled, and
     * adding one file enables it. In closet mode the file count is ignored.
     */
    private fun updateSubmitEnabled(channel: PurchaseChannel?) {
        if(channel?.equals(PurchaseChannel.BOUTIQUE) == true){
            BoutiqueChannelLayoutManager(binding).apply {
                clearInputs(productSelected)
                release()
            }
        } else{
            val category = binding.tenthLifeCategoryEditText.text.toString()
            val product = binding.tenthLifeProductEditText.text.toString()
            val purchaseChannel = binding.tenthLifePurchaseChannelEditText.text.toString()
            val dateOfPurchase = binding.tenthLifeDateOfPurchaseEditText.text.toString()

            val closetProductName = binding.tenthLifePurchaseProductNameEditText.text.toString()
            binding.tenthLifeNextButton.isEnabled =
                if(productSelected){
                    category.isNotEmpty()
                            && product.isNotEmpty()
                            && purchaseChannel.isNotEmpty()
                            && dateOfPurchase.isNotEmpty()
                } else {
                    category.isNotEmpty()
                            && product.isNotEmpty()
                            && purchaseChannel.isNotEmpty()
                            && dateOfPurchase.isNotEmpty()
                            && closetProductName.isNotEmpty()
                            && binding.filePreviewView.filesAdded > 0
                }

        }

    }

    private fun registerFragmentResultListeners() {
        // Channel picker result. If decoding yields null, the field is overwritten with null and
        // nothing else changes. Otherwise the view model gets the channel's type name and label,
        // the field shows the label, and the channel layout is switched.
        setFragmentResultListener("141") { _, bundle ->
            purchaseChannel = Gson().fromJson(
                bundle.getString("purchase_channel_key"),
                TenthLifePurchaseChannel::class.java
            )

            purchaseChannel?.let { channel ->
                manualCertificateViewModel.setPurchaseChannelInfo(channel.type.name, channel.label)
                binding.tenthLifePurchaseChannelEditText.setText(
                    channel.label
                )

                showChannelLayout(channel)
            }
        }

        // Product result from the product-name list. The description and the style color (empty
        // when missing) go to the view model, and the field shows the description wrapped at 35
        // with wrapText.
        setFragmentResultListener("144") { _, bundle ->
            val product = Gson().fromJson(
                bundle.getString("product_name_key"),
                TenthLifeEligibleProduct::class.java
            )

            product?.let {
                manualCertificateViewModel.setProductInfo(it.description, it.styleColor ?: "")
                binding.tenthLifePurchaseProductNameEditText.setText(
                    it.description.wrapText(35)
                )
            }

        }

        // The boutique name is passed to the view model even when decoding fails, as null, and the
        // submit state is recomputed in both cases.
        setFragmentResultListener("145") { _, bundle ->
            val boutique = Gson().fromJson(
                bundle.getString("boutique_name_key"),
                TenthLifeBoutique::class.java
            )

            manualCertificateViewModel.setBoutique(boutique?.name)

            boutique?.let {
                val name = it.name
                binding.tenthLifeBoutiqueNameEditText.setText(name)
            }
            updateSubmitEnabled(purchaseChannel?.type)
        }

        // Switches to default mode and records that the product is not from the closet.
        setFragmentResultListener("142") { _, _ ->
            setupDefaultMode()
            manualCertificateViewModel.setProductInCloset(false)
        }

        // Closet product result: the form switches to closet mode and the view model records that
        // the product comes from the closet.
        setFragmentResultListener("143") { _, bundle ->
            val productInCloset = Gson().fromJson(
                bundle.getString("product_in_closet"),
                TenthLifeClosetProduct::class.java
            )
            setupClosetProduct(productInCloset)
            manualCertificateViewModel.setProductInCloset(true)
        }
    }

    private fun setupClickListeners() {
        binding.tenthLifePreviousButton.setOnClickListener { onBackClicked(it) }
        binding.tenthLifeNextButton.setOnClickListener { onAddFilesClicked(it) }
        // Tapping the product field asks the host to open the product closet.
        binding.tenthLifeProductEditText.setOnClickListener { onCancelClicked(it) }
        binding.tenthLifeUploadFileButton.setOnClickListener { onAttachmentClicked(it) }

    }

    private fun onBackClicked(view: View) {
        // With an OTHER channel, going back casts the host to TenthLifeActivity and resets it to
        // the wallet. With any other channel, or none yet, it just calls dismiss().
        if( purchaseChannel?.type == PurchaseChannel.OTHER ){
            (requireActivity() as TenthLifeActivity).resetToWallet()
        } else{
            dismiss()
        }
    }

    private fun onAddFilesClicked(view: View) {
        // Sends the attached files for upload; the outcome arrives through
        // manualCertificateViewModel.result, which observeViewModels watches.
        manualCertificateViewModel.uploadFiles(binding.filePreviewView.files)
    }

    private fun onCancelClicked(view: View) {
        listener.openProductCloset()
    }

    private fun onAttachmentClicked(view: View) {
        // The sheet gets the type handler below and a callback that lets it switch its options off
        // or on based on the current file count.
        AddAttachmentSheet(
            attachmentTypeHandler,
            { deactivate, activate ->
                // At most five files can be attached
                if (binding.filePreviewView.filesAdded == 5) {
                    deactivate()
                } else {
                    activate()
                }
            }
        ).show(
            parentFragmentManager,
            AddAttachmentSheet.TAG
        )
    }
    /**
     * Routes the chosen option. SHARE_FROM_CAMERA passes this fragment and the current file count
     * to the host, TAKE_A_PHOTO passes only this fragment, and SHARE_FROM_FILES opens the system
     * picker. This fragment implements both image listener interfaces, so it is the object the
     * host gets for handing images back.
     */
    private val attachmentTypeHandler = fun(attachmentType: AddAttachmentSheet.AttachmentOption) {
        when (attachmentType) {
            AddAttachmentSheet.AttachmentOption.SHARE_FROM_CAMERA -> {
                listener.onCameraResult(
                    this,
                    binding.filePreviewView.filesAdded
                )
            }
            AddAttachmentSheet.AttachmentOption.TAKE_A_PHOTO -> {
                listener.onPictureResult(this)
            }
            AddAttachmentSheet.AttachmentOption.SHARE_FROM_FILES -> {
                launchFilePicker()
            }
            else -> {
                // Don't do anything
            }
        }
    }

    private fun onFilePickerResult(result: ActivityResult) {
        // Only an OK result that carries a URI adds a file; a cancellation or missing data leaves
        // the form unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                onFilePicked(uri)
            }
        }
    }

    /**
     * The preview is shown before the copy is tried. The file is copied to the cache and added
     * only when a display name can be read for the URI, but the submit state is recomputed in both
     * cases.
     */
    private fun onFilePicked(uri: Uri) {
        binding.tenthLifeNoFileUploaded.visibility = View.GONE
        binding.filePreviewView.visibility = View.VISIBLE

        val context = binding.root.context

        FileUtils.getDisplayName(uri, context)?.let {
            val destFile = FileUtils.copyUriToCache(context, uri)
            binding.filePreviewView.addFile(destFile)
        }
        updateSubmitEnabled(purchaseChannel?.type)

    }

    /**
     * Handed to the host's date picker. A picked date is stored in the view model and shown in the
     * field, formatted by SlUtils.formatDate with true. The text is left unchanged when formatting
     * yields null.
     */
    val dateSelectionListener = object : CalendarPickerView.OnDateSelectedListener {
        override fun onDateSelected(date: Date?) {
            date?.let {
                val formattedDate = SlUtils.formatDate(it, true)
                manualCertificateViewModel.setPurchaseDate(it)
                formattedDate.takeIf { formattedDate != null }?.apply {
                    binding.tenthLifeDateOfPurchaseEditText.setText(formattedDate)
                }
            }
        }
        override fun onDateUnselected(date: Date?) {}
    }

    private fun observeViewModels() {

        tenthLifeViewModel.categories.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TenthLifeViewModel.CategoriesState.Error ->
                    handleGenericError(state.error)

                is TenthLifeViewModel.CategoriesState.Exception ->
                    handleException(state.exception)

                is TenthLifeViewModel.CategoriesState.Success -> {
                    onCategoriesLoaded(state.categories)
                }
            }
        }

        previewVisibility.observe(viewLifecycleOwner) { isPreviewVisible ->
            binding.filePreviewView.visibility = if (isPreviewVisible) View.VISIBLE else View.GONE
            binding.tenthLifeNoFileUploaded.visibility = if (!isPreviewVisible) View.VISIBLE else View.GONE
        }

        // Upload result
        manualCertificateViewModel.result.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TenthLifeManualCertificateViewModel.UiState.Exception -> {
                   Log.e(TAG, "setupObservers: ${state.exception?.message}" )
                   // Each state is consumed once, so a LiveData redelivery after the view is
                   // recreated neither repeats the error message nor forwards the id twice. The
                   // log line above still runs on every delivery.
                   if (!state.isConsumed()) {
                       state.markConsumed()
                       handleExceptionMessage(state.exception, getString(R.string.application_generic_error))
                   }
                }
                is TenthLifeManualCertificateViewModel.UiState.Success -> {
                    if (!state.isConsumed()) {
                        state.markConsumed()
                        listener.onPhotoPathSet(state.id)
                    }
                }
            }
        }

        manualCertificateViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.tenthLifeLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only the first category is used: it becomes selectedCategory, is sent to the view model, and
     * its label fills the field. An empty list sends an empty name and label and leaves the text
     * unchanged. In both cases the field is disabled and its background removed, so the category
     * is never picked by hand.
     */
    private fun onCategoriesLoaded(categories: List<TenthLifeProductCategory>) {
        selectedCategory = categories.firstOrNull()

        manualCertificateViewModel.setCategoryInfo(
            categories.firstOrNull()?.name ?: "",
            categories.firstOrNull()?.label ?: ""
        )
        if (categories.isNotEmpty()) {
            binding.tenthLifeCategoryEditText.setText(
                categories.first().label
            )
        }
        binding.tenthLifeCategoryEditText.isEnabled = false
        binding.tenthLifeCategoryEditText.background = null
    }

    private fun setupFormFields() {
        val textWatcher = object : TextWatcher {
            // Recomputes only on non-empty text, so clearing one of these fields does not by
            // itself disable Next.
            override fun afterTextChanged(s: Editable?) {
                if(s?.isNotEmpty()==true)
                    updateSubmitEnabled(purchaseChannel?.type)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        binding.tenthLifeCategoryLayout.updateTheme(isLight = true, isError = false)
        // Adds an asterisk to the hints of the required fields; the purchase date field gets none.
        binding.tenthLifeCategoryLayout.hint = "${binding.tenthLifeCategoryLayout.hint}*"

        binding.tenthLifeProductLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifeProductLayout.hint = "${binding.tenthLifeProductLayout.hint}*"

        binding.tenthLifePurchaseChannelLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifePurchaseChannelLayout.hint = "${binding.tenthLifePurchaseChannelLayout.hint}*"

        binding.tenthLifeBoutiqueNameLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifePurchaseProductNameLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifePurchaseProductNameLayout.hint = "${binding.tenthLifePurchaseProductNameLayout.hint}*"

        binding.tenthLifeDateOfPurchaseLayout.updateTheme(isLight = true, isError = false)

        binding.tenthLifeBoutiqueNameLayout.hint = "${binding.tenthLifeBoutiqueNameLayout.hint}*"
        binding.tenthLifeCategoryEditText.addTextChangedListener(textWatcher)
        binding.tenthLifeProductEditText.addTextChangedListener(textWatcher)
        binding.tenthLifeDateOfPurchaseEditText.addTextChangedListener(textWatcher)
        binding.tenthLifePurchaseProductNameEditText.addTextChangedListener(textWatcher)

        tenthLifeViewModel.loadCategories(forceRefresh = SlUtils.isNetworkAvailable(binding.root.context))
        // When a preview item is closed, the preview reports whether it should stay visible, and
        // Next is recomputed with the new file count.
        binding.filePreviewView.closeButtonCallback = {
            previewVisibility.value=it
            updateSubmitEnabled(purchaseChannel?.type)
        }
    }

    /**
     * Default mode. ProductFormController reshapes the layout, productSelected is cleared, and the
     * channel, date, product-name and boutique fields are wired to the channel picker, the date
     * range, the category-name handler and the boutique list.
     */
    private fun setupDefaultMode() {
        ProductFormController(binding).applyAll()
        productSelected = false

        `$InternalALPlugin`.setText(binding.tenthLifeNextButton, R.string.tenthLife_manual_verification_send)

        binding.tenthLifePurchaseChannelEditText.setOnClickListener { onSubmitClicked(it) }
        binding.tenthLifeDateOfPurchaseEditText.setOnClickListener { onPurchaseDateClicked(it) }
        binding.tenthLifePurchaseProductNameEditText.setOnClickListener { onCategoryClicked(it) }
        binding.tenthLifeBoutiqueNameEditText.setOnClickListener { onOtherClicked(it) }

    }

    private fun onSubmitClicked(view: View) {
        // Hands the current channel, which is null before any pick, to the host's channel picker.
        listener.onChannelSelected(purchaseChannel)
    }

    private fun onPurchaseDateClicked(view: View) {
        // The allowed range runs from two years before now to one day after now; adding to
        // DAY_OF_WEEK moves the date by whole days.
        val minDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, -2)
        }

        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DAY_OF_WEEK, 1)

        listener.onDatesSelected(dateSelectionListener, minDate, maxDate)
    }

    private fun onCategoryClicked(view: View) {
        // Passes the selected category's name to the host, or null before categories have loaded.
        listener.onErrorMessage(selectedCategory?.name)
    }

    private fun onOtherClicked(view: View) {
        listener.openBoutiqueList()
    }

    /**
     * Closet mode. ProductLayoutController reshapes the layout and is unbound, and the closet
     * product's name, style color and date go to the view model and the fields. Only the channel
     * and boutique fields are rewired, so the date field keeps any listener set earlier.
     */
    private fun setupClosetProduct(product: TenthLifeClosetProduct) {
        with(ProductLayoutController(binding)) {
            applyLayout()
            unbind()
        }

        productSelected = true

        manualCertificateViewModel.apply {
            setProductInfo(product.name, product.styleColor)
            setPurchaseDate(product.date)
        }

        `$InternalALPlugin`.setText(binding.tenthLifeNextButton, R.string.tenthLife_manual_verification_send)
        binding.tenthLifeProductEditText.setText(product.name)
        binding.tenthLifeDateOfPurchaseEditText.setText(SlUtils.formatDate(product.date))
        binding.tenthLifePurchaseChannelEditText.setOnClickListener { onClosetSubmitClicked(it) }
        binding.tenthLifeBoutiqueNameEditText.setOnClickListener { onClosetOtherClicked(it) }

    }

    private fun onClosetSubmitClicked(view: View) {
        listener.onChannelSelected(purchaseChannel)
    }

    private fun onClosetOtherClicked(view: View) {
        listener.openBoutiqueList()
    }

    /**
     * Each path becomes a File in the preview after the no-file label is hidden. Next is
     * recomputed after dismiss().
     */
    override fun onImagesSelected(selectedImages: List<String>) {
        binding.filePreviewView.visibility = View.VISIBLE
        binding.tenthLifeNoFileUploaded.visibility = View.GONE

        selectedImages.forEach {
            binding.filePreviewView.addFile(File(it))
        }
        dismiss()
        updateSubmitEnabled(purchaseChannel?.type)
    }

    override fun onImageCaptured(bitmap: Bitmap) {
        binding.filePreviewView.visibility = View.VISIBLE
        binding.tenthLifeNoFileUploaded.visibility = View.GONE

        val context = requireContext()

        // BitmapUtils writes the bitmap to the cache, and the returned path is added to the
        // preview as a file.
        val resPath = BitmapUtils.saveBitmapToCache(bitmap, context)
        val resFile = File(resPath)
        binding.filePreviewView.addFile(resFile)

        dismiss()
        updateSubmitEnabled(purchaseChannel?.type)
    }

    private fun launchFilePicker() {
        // Accepts any MIME type with a single selection. The result reaches onFilePickerResult
        // through the launcher registered in onCreate.
        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }

        filePickerLauncher.launch(getContentIntent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement TenthLifeFormListener, otherwise this cast throws
        // ClassCastException.
        listener = context as TenthLifeFormListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because activity result launchers must be registered before the
        // fragment is started; registering later throws IllegalStateException.
        filePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onFilePickerResult(result) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TenthLifeManualVerificationProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers come first so that the category load started inside setupFormFields is
        // observed. Fragment result listeners are registered last, after the fields and click
        // handlers they update are set up.
        observeViewModels()

        setupFormFields()
        setupClickListeners()
        registerFragmentResultListeners()
    }

    companion object {

        val TAG = ManualVerificationMainFragment::class.simpleName

        fun newInstance() : ManualVerificationMainFragment = ManualVerificationMainFragment()
    }

}
