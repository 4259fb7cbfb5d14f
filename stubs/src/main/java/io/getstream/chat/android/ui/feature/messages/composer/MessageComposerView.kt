// Stand-in for io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView (Stream Chat
// Android 6.x UI components), which Maven Central does not serve: a plain view, built from the Stream
// composer layouts, with an attachments button, the text field, previews of the chosen attachments
// (made by ChatUI.attachmentPreviewFactoryManager) and a send button that is enabled when there is
// something to send. MessageComposerViewModel.bindView connects it to its view model.
package io.getstream.chat.android.ui.feature.messages.composer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.ChatUI
import io.getstream.chat.android.ui.databinding.ComposerTrailingContentBinding
import io.getstream.chat.android.ui.databinding.MessageComposerBinding
import io.getstream.chat.android.ui.databinding.MessageComposerDefaultCenterContentBinding
import io.getstream.chat.android.ui.databinding.MessageComposerLeadingContentBinding
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.AttachmentPreviewViewHolder

/**
 * Inflates the composer layout with its leading, center and trailing parts, passes button clicks
 * and text changes to the listener fields, and lets renderState redraw the text, the previews and
 * the send button. Each preview row comes from the ChatUI.attachmentPreviewFactoryManager in place
 * when that row is created.
 */
class MessageComposerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding: MessageComposerBinding
    private val leadingContent: MessageComposerLeadingContentBinding
    private val centerContent: MessageComposerDefaultCenterContentBinding
    private val trailingContent: ComposerTrailingContentBinding
    private val previewAdapter = PreviewAdapter()

    private var attachmentsButtonClickListener: () -> Unit = {}
    var sendMessageButtonClickListener: () -> Unit = {}
    var textInputChangeListener: (String) -> Unit = {}
    var attachmentRemovalListener: (Attachment) -> Unit = {}

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        binding = MessageComposerBinding.inflate(inflater, this)
        leadingContent = MessageComposerLeadingContentBinding.inflate(inflater, binding.leadingContent)
        centerContent = MessageComposerDefaultCenterContentBinding.inflate(inflater, binding.centerContent)
        trailingContent = ComposerTrailingContentBinding.inflate(inflater, binding.trailingContent)

        leadingContent.attachmentsButton.setOnClickListener { attachmentsButtonClickListener() }
        trailingContent.sendMessageButton.setOnClickListener { sendMessageButtonClickListener() }
        centerContent.messageEditText.doAfterTextChanged { textInputChangeListener(it?.toString().orEmpty()) }
        centerContent.attachmentsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        centerContent.attachmentsRecyclerView.adapter = previewAdapter
        renderState("", emptyList())
    }

    fun setAttachmentsButtonClickListener(listener: () -> Unit) {
        attachmentsButtonClickListener = listener
    }

    /** Shows [text] in the text field, unless it is already there, and [attachments] as previews. */
    fun renderState(text: String, attachments: List<Attachment>) {
        // renderState here takes the text and attachments directly, where the library's composer
        // takes a MessageComposerState.
        if (centerContent.messageEditText.text?.toString() != text) centerContent.messageEditText.setText(text)
        previewAdapter.attachments = attachments
        previewAdapter.notifyDataSetChanged()
        centerContent.attachmentsRecyclerView.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        trailingContent.sendMessageButton.isEnabled = text.isNotBlank() || attachments.isNotEmpty()
    }

    private inner class PreviewAdapter : RecyclerView.Adapter<AttachmentPreviewViewHolder>() {
        var attachments: List<Attachment> = emptyList()

        override fun getItemCount(): Int = attachments.size

        override fun getItemViewType(position: Int): Int =
            ChatUI.attachmentPreviewFactoryManager.getItemViewType(attachments[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentPreviewViewHolder =
            ChatUI.attachmentPreviewFactoryManager.onCreateViewHolder(parent, viewType, { attachmentRemovalListener(it) }, null)

        override fun onBindViewHolder(holder: AttachmentPreviewViewHolder, position: Int) {
            holder.bind(attachments[position])
        }
    }
}
