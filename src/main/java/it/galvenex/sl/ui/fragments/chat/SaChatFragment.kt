/*
 * Shows one chat channel with a header carrying saName and saStatus, an availability banner, a
 * message list and a composer, all wired to the Stream Chat view models. The attachments button
 * opens a bottom sheet, and its three options pass through applyTryRun to the host listener. The
 * pickers then call back through onChatImagesSelected, onImageCaptured or onItemsLoaded, which
 * build Attachment objects and add them to the composer. The global ChatShareState (shareType and
 * count) keeps one batch to either media or products, capped at maxAttachments. Order matters:
 * onAttach and onCreate set the listener and arguments, then onCreateView inflates, fills the
 * header and runs setupAttachmentsList, which creates the composer view model everything else
 * reads.
 */
package it.galvenex.sl.ui.fragments.chat

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.channel.subscribeFor
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.TypingStartEvent
import io.getstream.chat.android.client.events.TypingStopEvent
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.ChatUI
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.AttachmentPreviewFactoryManager
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory.FileAttachmentPreviewFactory
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory.UnsupportedAttachmentPreviewFactory
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListHeaderViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory
import io.getstream.chat.android.ui.viewmodel.messages.bindView
import io.getstream.result.Result
import it.galvenex.R
import it.galvenex.databinding.ChatChannelBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.chat.ChatManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.chat.ChatShareType
import it.galvenex.sl.model.enums.SaStatus
import it.galvenex.sl.ui.fragments.chat.listener.ChatHistoryListener
import it.galvenex.sl.ui.fragments.chat.listener.ChatMessageListener
import it.galvenex.sl.ui.fragments.chat.listener.ChatStateListener
import it.galvenex.sl.ui.fragments.chat.listener.ChatTextListener
import it.galvenex.sl.ui.fragments.common.camera.CameraImageSelector
import it.galvenex.sl.ui.fragments.common.camera.CameraFragment
import it.galvenex.sl.ui.viewholders.chat.MessageAdapter
import it.galvenex.sl.ui.viewholders.chat.attachmentspreview.ProductAttachmentViewHolderFactory
import it.galvenex.sl.ui.viewholders.chat.attachmentspreview.ImageAttachmentViewHolderFactory
import it.galvenex.sl.utils.BitmapUtils
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.base.ChatShareState
import it.galvenex.sl.viewmodels.chat.ChatChannelViewModel
import java.io.File
import kotlinx.coroutines.flow.update

/**
 * Chat screen for one channel. Factory.create sets its state and puts the plain values in the
 * arguments, which onCreate reads back; a restored instance takes its host activity as listener.
 */
class SaChatFragment: Hilt_SaChatFragment(), CameraImageSelector.CameraPhotoListener,
    CameraFragment.ChatImageListener, ChatHistoryListener, ChatTextListener {
    /**
     * The same cap of 5 is used by applyTryRun, applyAttachmentType and the attachments button,
     * and is also given to the SDK view model factory as maxAttachmentCount.
     */
    private val maxAttachments = 5

    /**
     * Set by create and again from the arguments in onCreate, whose null assertion fails if "cid"
     * is missing there.
     */
    private lateinit  var cid: String
    private var saName: String? = null
    private var saStatus: SaStatus? = null
    private var saImage: String? = null
    /**
     * Assigned only in Factory.create; onCreate builds its own local channel client for the typing
     * subscription.
     */
    private lateinit var channel: ChannelClient

    /**
     * Starts from the argument and becomes true on the first send; the Result-state observer reads
     * it to show or hide the message list.
     */
    private var messageListVisible: Boolean = false
    /**
     * Set by create, or taken from the host context in onAttach when the system recreates the
     * fragment.
     */
    private lateinit var listener: ChatMessageListener

    private lateinit var binding: ChatChannelBinding
    /**
     * Holds the viewModels delegate and is assigned in setupAttachmentsList; reading
     * messageComposerViewModel before that throws because this lateinit is still unset.
     */
    private lateinit var _messageComposerViewModel: Lazy<MessageComposerViewModel>
    private val messageComposerViewModel: MessageComposerViewModel
        get() = _messageComposerViewModel.value
    /**
     * This list object is passed to ProductAttachmentViewHolderFactory in onCreate;
     * buildProductAttachments clears and refills it instead of reassigning the field.
     */
    private var selectedProducts: MutableList<Product> = ArrayList()
    private val chatViewModel: ChatChannelViewModel by viewModels()

    /**
     * Each of these three helpers is reached only through applyTryRun in attachmentPickerListener
     * and forwards to one host listener method, passing this fragment.
     */
    private fun onAttachmentsRequested(fragment: SaChatFragment) {
        listener.onGalleryOptionSelected(fragment)
    }

    private fun onCameraRequested(fragment: SaChatFragment) {
        listener.onCameraOptionSelected(fragment)
    }

    private fun onProductsRequested(fragment: SaChatFragment) {
        listener.onMessageSent(fragment)
    }


    /**
     * Sheet callbacks: onStarted leads to the gallery, onStopped to the camera and onCleared to
     * products. This must stay declared above attachmentsSheet, whose initializer reads it while
     * the fragment is being constructed.
     */
    private val attachmentPickerListener = object : ChatStateListener {
        override fun onStarted() {
            attachmentsSheet.dialog?.dismiss()
            // Recounts from the composer only while a media batch is open, so images removed in
            // the composer free slots. Example: 4 images picked and one removed gives count 3, and
            // the gallery still opens.
            if (ChatShareState.shareType == ChatShareType.MEDIA )
                ChatShareState.count = getAttachmentCount()
            applyTryRun(ChatShareType.MEDIA) {
                onAttachmentsRequested(this@SaChatFragment)
            }
        }

        override fun onStopped() {
            attachmentsSheet.dialog?.dismiss()
            if (ChatShareState.shareType == ChatShareType.MEDIA )
                ChatShareState.count = getAttachmentCount()
            applyTryRun(ChatShareType.MEDIA) {
                onCameraRequested(this@SaChatFragment)
            }
        }

        // No recount here; the products request is checked against count as last stored.
        override fun onCleared() {
            attachmentsSheet.dialog?.dismiss()
            applyTryRun(ChatShareType.PRODUCT) {
                onProductsRequested(this@SaChatFragment)
            }
        }

    }

    // Runs the callback only if the share type is compatible and the attachment limit is not reached
    private fun applyTryRun(shareType: ChatShareType, callback: () -> Unit) {
        // Example: shareType MEDIA with count 3 lets a MEDIA request run but blocks a PRODUCT one;
        // NONE lets either run; count 5 blocks every request.
        ChatShareState.apply {
            if (shareType == this.shareType || this.shareType == ChatShareType.NONE)
            {
                if (count < maxAttachments)
                {
                    callback.invoke()
                }
            }

        }
    }

    /**
     * Created once per fragment instance; its adapter's enabled states are rewritten by
     * applyAttachmentType and by the attachments button before each show.
     */
    val attachmentsSheet: AttachmentDialogFragment = AttachmentDialogFragment(listener = attachmentPickerListener)
    private fun clearSelection() {
        // Empties the composer selection by writing straight into its state flow, so a new product
        // set replaces anything picked before.
        messageComposerViewModel.apply {
            selectedAttachments.update { emptyList() }
        }
    }

    /**
     * Last step of buildImageAttachments: adds the images, marks the batch as media with gallery
     * off and camera and products on, then hides the progress bar.
     */
    private fun onAttachmentsPrepared(items: List<Attachment>) {
        messageComposerViewModel.addSelectedAttachments(items)
        applyAttachmentType(ChatShareType.MEDIA, false, true, true)
        binding.indeterminateBar.visibility = View.GONE


    }

    /**
     * The composer's current selection size; this is the source used to resync
     * ChatShareState.count.
     */
    private fun getAttachmentCount() : Int {
        return messageComposerViewModel.selectedAttachments.value.size
    }

    /**
     * Product counterpart of onAttachmentsPrepared; onItemsLoaded has already set the share type.
     */
    private fun onAttachmentsLoaded(products: List<Attachment>) {
        binding.indeterminateBar.visibility = View.GONE
        messageComposerViewModel.addSelectedAttachments(products)
    }

    /**
     * Stores the type globally and sets the sheet options in the order gallery, camera, products.
     * Example: reaching count 5 turns all three off, and only in that case is the adapter told to
     * redraw.
     */
    private fun applyAttachmentType(type: ChatShareType, imageEnabled: Boolean, cameraEnabled: Boolean, productsEnabled: Boolean) {
        ChatShareState.apply { shareType = type
            attachmentsSheet.adapter.setEnabledStates( mutableListOf (imageEnabled, cameraEnabled, productsEnabled) )
            if (count == maxAttachments) {
                attachmentsSheet.adapter.setEnabledStates( mutableListOf (false, false, false) )
                attachmentsSheet.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Prefers the localized text for the key and falls back to the bundled resource string; the !!
     * fails if the composer layout has no messageEditText.
     */
    private fun updateInputHint() {
        val defaultHint = getString(R.string.chat_placeholder_input_message)
        val hint = SlUtils.getLocalizedString("chat.placeholder.input.message", binding.root.context, defaultHint)
        binding.messageComposerView.findViewById<AppCompatEditText>(R.id.messageEditText)!!.apply {
            setHint(hint)
        }
    }

    private fun setupAttachmentsList() {
        // A horizontal strip of attachment previews in the composer. The cast assumes a
        // ConstraintLayout parent; the margins are 10dp left, 16dp top and 1dp right, and
        // clipToPadding off lets items draw into the padding.
        binding.messageComposerView.findViewById<RecyclerView>(R.id.attachmentsRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(this@SaChatFragment.context, RecyclerView.HORIZONTAL, false)
            val marginParams = layoutParams as ConstraintLayout.LayoutParams
            marginParams.setMargins(SlUtils.dpToPx(10,requireContext()), SlUtils.dpToPx(16, requireContext()), SlUtils.dpToPx(1, requireContext()) , 0)
            clipToPadding = false
        }
        val ownCapabilities = setOf(
            "send-message",
            "upload-file",
        )


        // The message list is given exactly these two capability names for the current user.
        binding.messageListView.setOwnCapabilities(ownCapabilities)
        // Resyncs count before showing the sheet. Example: 2 products give gallery on and camera
        // and products off, while 0 items reset the type to NONE and enable all three. At count 5
        // no branch runs, so the states last set by applyAttachmentType stay.
        binding.messageComposerView.setAttachmentsButtonClickListener {
            ChatShareState.apply {
                count = getAttachmentCount()
                if (count == 0) {
                    shareType = ChatShareType.NONE
                    attachmentsSheet.adapter.setEnabledStates( mutableListOf (true, true, true) )
                }
                else {
                    if (shareType == ChatShareType.MEDIA && count < maxAttachments) {
                        attachmentsSheet.adapter.setEnabledStates( mutableListOf (false, true, true) )
                    }
                    else if (shareType == ChatShareType.PRODUCT && count < maxAttachments) {
                        attachmentsSheet.adapter.setEnabledStates( mutableListOf (true, false, false) )
                    }
                }
            }

            attachmentsSheet.show(requireActivity().supportFragmentManager, "BottomSheet")
        }

        // One factory serves the header, list and composer view models, so all three are built for
        // the same cid and attachment cap.
        val messageListViewModelFactory = MessageListViewModelFactory(requireContext(), cid, maxAttachmentCount = maxAttachments)
        val messageListHeaderViewModel: MessageListHeaderViewModel by viewModels { messageListViewModelFactory }
        val messageListViewModel: MessageListViewModel by viewModels { messageListViewModelFactory }
        // From here on, messageComposerViewModel may be read.
        _messageComposerViewModel = viewModels<MessageComposerViewModel> { messageListViewModelFactory }

        messageListViewModel.bindView(binding.messageListView, this)

        // The lambda hands the built message to onMessageSent, which performs the send itself.
        messageComposerViewModel.bindView(binding.messageComposerView, this, { message ->
            onMessageSent(message)
        })

        messageListViewModel.let { messageListViewModel ->
            with(messageListViewModel) {
                // Keeps the header and composer in step with the thread mode. Opening a thread
                // points both at the parent message; returning to normal resets the header and
                // makes the composer leave the thread.
                mode.observe(viewLifecycleOwner) { mode ->
                    when (mode) {
                        is MessageMode.MessageThread -> {
                            messageListHeaderViewModel.setActiveThread(mode.parentMessage)
                            messageComposerViewModel.setMessageMode(MessageMode.MessageThread(mode.parentMessage))
                        }
                        is MessageMode.Normal -> {
                            messageListHeaderViewModel.resetThread()
                            messageComposerViewModel.leaveThread()
                        }
                    }
                }
            }
        }

        messageListViewModel.let { viewModel ->
            with(viewModel) {
                state.observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is MessageListViewModel.State.NavigateUp -> {
                            // NavigateUp finishes the whole host activity, not only this fragment.
                            requireActivity().finish()
                        }
                        is MessageListViewModel.State.Result -> {
                            // On a Result state, list visibility follows the messageListVisible
                            // flag given to create, set once a message is sent.
                            binding.messageListView.visibility = if (messageListVisible) View.VISIBLE else View.GONE
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        // Tied to this fragment's lifecycle. While it is active, back calls
        // listener.onAttachmentAdded, which leaves the chat, instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            listener.onAttachmentAdded()
        }

        /* Edit Message */
        binding.messageListView.setMessageEditHandler { message ->
            onMessageEditRequested(message)
        }

        // Every item is filtered through isMessageListItemVisible before display.
        binding.messageListView.setMessageListItemPredicate {
            isMessageListItemVisible(it)
        }

        binding.chatBackButton.setOnClickListener {
            onCloseClicked(it)
        }

    }

    /**
     * Makes the list visible for later Result states and refreshes the banner before sending.
     * After a successful send with attachments, the first attachment's type decides the tracking:
     * "product" logs one event per product, and any other type logs one image event with the
     * count, so 3 images give NUMBER_OF_IMAGES "3". A failed send tracks nothing.
     */
    private fun onMessageSent(message: Message) {
        messageListVisible = true
        updateSaBanner()
        messageComposerViewModel.sendMessage { result ->
            if (result is Result.Success && message.attachments.isNotEmpty()) {
                if (message.attachments.first().type == "product") {
                    trackProductsShared(message.attachments)
                } else {
                    trackImagesShared(message.attachments.size)
                }
            }
        }
    }

    /**
     * Switches the composer into edit mode for this message.
     */
    private fun onMessageEditRequested(message: Message){
        messageComposerViewModel.performMessageAction(Edit(message))
    }

    // Hides message items that have no text, no attachments and no entities
    private fun isMessageListItemVisible(item: MessageListItem): Boolean {
        // Only message items can be hidden. Example: empty text, no attachments and no "entities"
        // key is dropped, while a message with only an entities entry stays.
        if (item is MessageListItem.MessageItem) {
            if (item.message.text.isEmpty() && item.message.attachments == emptyList<Attachment>()
                && item.message.extraData["entities"] == null) {
                return false
            }
        }
        return true
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }


    /**
     * Fills the header from saName and saStatus: a null status hides the status line, and any
     * other unlisted value leaves it as it is. It also installs MessageAdapter with saImage, so
     * binding must already be inflated.
     */
    private fun updateHeader() {
        binding.headerText.text = saName

        when (saStatus) {
            SaStatus.ONLINE -> {
                binding.headerStatusText.visibility = View.VISIBLE
                binding.headerStatusText.text = getString(R.string.chat_sastatus_online)
            }
            SaStatus.OFFLINE -> {
                binding.headerStatusText.visibility = View.VISIBLE
                binding.headerStatusText.text = getString(R.string.chat_sastatus_offline)
            }
            SaStatus.OUT_OF_STORE -> {
                binding.headerStatusText.visibility = View.VISIBLE
                binding.headerStatusText.text = getString(R.string.chat_sastatus_outofstore)
            }
            null -> {
                binding.headerStatusText.visibility = View.GONE
            }
            else -> {
            }
        }

        binding.messageListView.setMessageViewHolderFactory(MessageAdapter(saImage ?: "" , this@SaChatFragment ,binding.root.context))
        updateInputHint()
    }

    /**
     * Online hides the banner, and offline or out of store show a status message. With no status
     * the banner shows whatever text it already holds, and the message list is hidden.
     */
    private fun updateSaBanner() {
        when (saStatus) {
            SaStatus.ONLINE -> {
                binding.saNotAvailable.visibility = View.GONE
            }
            SaStatus.OFFLINE -> {
                binding.saNotAvailable.text = getString(R.string.chat_sastatus_offline_message)
                binding.saNotAvailable.visibility = View.VISIBLE
            }
            SaStatus.OUT_OF_STORE -> {
                binding.saNotAvailable.text = getString(R.string.chat_sastatus_outofstore_message)
                binding.saNotAvailable.visibility = View.VISIBLE
            }
            null -> {
                binding.saNotAvailable.visibility = View.VISIBLE
                binding.messageListView.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Sends one event with the image count as a string; the user id is added only when a user
     * element with an id exists.
     */
    private fun trackImagesShared(sharesCount: Int) {
        AnalyticsManager.getLazyInstance().apply {
            val properties: HashMap<AnalyticsManager.Parameter, String?> = HashMap()
            properties.put(AnalyticsManager.Parameter.NUMBER_OF_IMAGES, sharesCount.toString())
            UserManager.getLazyInstance().userElement?.id?.let {
                properties.put(AnalyticsManager.Parameter.KERING_ID, it)
            }
            this.trackEvent(AnalyticsManager.Category.Chat_Discussion, AnalyticsManager.Action.OnImageShared, properties)
        }
    }

    /**
     * Sends one event per product with the stylecolor that buildProductAttachments put in
     * extraData, and the cast expects that string to be present. Afterwards ChatManager marks
     * typing as stopped.
     */
    private fun trackProductsShared(products: List<Attachment>) {
        products.forEach {
            AnalyticsManager.getLazyInstance().apply {
                val properties: HashMap<AnalyticsManager.Parameter, String?> = HashMap()
                properties.put(AnalyticsManager.Parameter.STYLE_COLOR_OF_PRODUCT, it.extraData["stylecolor"] as String)
                UserManager.getLazyInstance().userElement?.id?.let {
                    properties.put(AnalyticsManager.Parameter.KERING_ID, it)
                }
                this.trackEvent(AnalyticsManager.Category.Chat_Discussion, AnalyticsManager.Action.OnProductShared, properties)
            }

        }
        ChatManager.getInstance()
            .markSaAsStopTyping()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restored by the system without create: the host activity is the listener, as create's
        // only caller passes.
        if (!::listener.isInitialized) listener = context as ChatMessageListener
    }

    /**
     * requireArguments throws if no arguments were set, so an instance needs create or a system
     * restore that keeps them. saStatus is read back with the same Serializable key that create
     * writes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            cid = it.getString("cid")!!
            messageListVisible = it.getBoolean("messageListVisible")
            saName = it.getString("saName")
            saImage = it.getString("saImage")
            saStatus = it.getSerializable("saStatus") as SaStatus?
        }
        // Replaces the process-wide ChatUI preview factory manager. The products factory receives
        // the shared selectedProducts list, and the list order is product, image, file, then
        // unsupported.
        ChatUI.attachmentPreviewFactoryManager = AttachmentPreviewFactoryManager(
            listOf(
                ProductAttachmentViewHolderFactory(selectedProducts),
                ImageAttachmentViewHolderFactory(),
                FileAttachmentPreviewFactory(),
                UnsupportedAttachmentPreviewFactory(),
            )
        )
        // Ids of users currently typing, held only by the subscription closure. The subscription
        // uses this fragment as its lifecycle owner, and nothing is subscribed when the client or
        // channel is null.
        val typers = mutableSetOf<String>()
        ChatManager.getInstance()
            .getChatClient()?.let {
                val channel: ChannelClient? = it.channel(cid)
                channel?.let {
                    it.subscribeFor(this, TypingStartEvent::class, TypingStopEvent::class) { event ->
                        handleTypingStatus(typers, event)
                    }
                }
            }
    }

    /**
     * Start adds the user id and stop removes it. Being a set, repeated starts from one user keep
     * one entry, and a stop for an absent id changes nothing.
     */
    private fun handleTypingStatus(currentlyTyping: MutableSet<String>, event: ChatEvent) {

        when (event) {
            is TypingStartEvent -> {
                currentlyTyping.add(event.user.id)
            }
            is TypingStopEvent -> {
                currentlyTyping.remove(event.user.id)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order is needed: updateHeader uses binding, and setupAttachmentsList creates the
        // composer view model that later callbacks read.
        binding = ChatChannelBinding.inflate(layoutInflater)
        updateHeader()
        setupAttachmentsList()
        return binding.root
    }

    /**
     * Marks typing as stopped every time the fragment pauses, before the superclass pause runs.
     */
    override fun onPause() {
        ChatManager.getInstance()
            .markSaAsStopTyping()
        super.onPause()
    }

    /**
     * Raises count before building, saves the bitmap into the cache and wraps its path in a
     * one-item list; the picker is popped afterwards.
     */
    override fun onImageCaptured(bitmap: Bitmap) {
        val items = mutableListOf<Attachment>()
        ChatShareState.count ++
        val path = BitmapUtils.saveBitmapToCache(bitmap, requireActivity().applicationContext)
        val paths = mutableListOf(path)
        buildImageAttachments(paths, 0, items)
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Pops the product picker, adds the product count to the shared count and locks the batch to
     * products with only the gallery left on, then rebuilds the attachments.
     */
    override fun onItemsLoaded(products: List<Product>) {
        requireActivity().supportFragmentManager.popBackStack()
        ChatShareState.count += products.size
        applyAttachmentType(ChatShareType.PRODUCT, true, false, false)
        buildProductAttachments(products)
    }

    override fun onLoadFailed() {
        requireActivity().supportFragmentManager.popBackStack()
        // The host's onCancelled opens the store selection.
        listener.onCancelled()
    }

    /**
     * Pops the picker and forwards the entered style color to the host.
     */
    override fun onTextSubmitted(styleColor: String) {
        requireActivity().supportFragmentManager.popBackStack()
        listener.onTextEntered(styleColor)
    }

    /**
     * Adds the image count, marks the batch as media and pops the picker before building;
     * onAttachmentsPrepared applies the same media states again at the end.
     */
    override fun onChatImagesSelected(selectedImages: List<String>) {
        ChatShareState.count+= selectedImages.size
        applyAttachmentType(ChatShareType.MEDIA, false, true, true)
        requireActivity().supportFragmentManager.popBackStack()
        val items = mutableListOf<Attachment>()
        buildImageAttachments(selectedImages, 0, items)
    }

    /**
     * Walks from index to the last path by recursion, adding one image attachment per path with
     * the file as its upload, and hands the full list to onAttachmentsPrepared at the last index.
     * The list must not be empty, since files[index] is read before the end check. Example: two
     * paths add one at index 0, recurse, add the second and hand over both.
     */
    private fun buildImageAttachments(files: List<String>, index: Int, attachments: MutableList<Attachment>) {
        binding.indeterminateBar.visibility = View.VISIBLE
        val imagePath = files[index]
        val image = Attachment( imageUrl = imagePath, type = "image", upload = File(imagePath))
        binding.indeterminateBar.visibility = View.GONE
        attachments.add(image)
        if (index == files.size-1){
            onAttachmentsPrepared(attachments)
        }
        else
            buildImageAttachments(files, index + 1, attachments)
    }

    /**
     * Replaces selectedProducts and the composer selection with the new list, then builds one
     * "product" attachment per product. The title takes the localized name, then the description,
     * then an empty string, and stylecolor goes into extraData for later tracking.
     */
    private fun buildProductAttachments(productList: List<Product>) {
        val productsAttachments = mutableListOf<Attachment>()
        selectedProducts.clear()
        selectedProducts.addAll(productList)
        clearSelection()
        binding.indeterminateBar.visibility = View.VISIBLE
        selectedProducts.forEach() {
            val imageUrl = it.imageForChat
            val title: String = it.localizedDescription?.name ?: (it.description ?: "")
            val extraData = mapOf<String, String>(Pair("stylecolor", it.stylecolor))
            val product = Attachment (
                type = "product",
                imageUrl = imageUrl,
                title = title,
                extraData = extraData
            )
            productsAttachments.add(product)
        }
        onAttachmentsLoaded(productsAttachments.toList() )
    }

    companion object Factory {
        /**
         * getChatClient()!! throws when ChatManager has no client. The values are set on the
         * fields and copied into the arguments, and onCreate then rewrites the fields from those
         * arguments.
         */
        fun create(cid: String, messageListVisible: Boolean, listener: ChatMessageListener, saName: String, saImage: String, saStatus: SaStatus?): SaChatFragment {
            val chatFragment = SaChatFragment()
            // Also kept in the arguments, which onCreate reads, so a restored instance has them.
            chatFragment.arguments = Bundle().apply {
                putString("cid", cid)
                putBoolean("messageListVisible", messageListVisible)
                putString("saName", saName)
                putString("saImage", saImage)
                putSerializable("saStatus", saStatus)
            }
            chatFragment.cid = cid
            chatFragment.listener = listener
            val chatClient: ChatClient = ChatManager.getInstance().getChatClient()!!
            chatFragment.channel = chatClient.channel(cid)
            chatFragment.messageListVisible = messageListVisible
            chatFragment.saName = saName
            chatFragment.saImage = saImage
            chatFragment.saStatus = saStatus
            return chatFragment
        }
    }
}
