// Stand-in for bindView of io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
// (Stream Chat Android 6.x UI components), which Maven Central does not serve: connects a
// MessageComposerView to its view model. The send button sends the message, or hands it to
// sendMessageButtonClickListener when one is given.
@file:JvmName("MessageComposerViewModelBinding")

package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

fun MessageComposerViewModel.bindView(
    view: MessageComposerView,
    lifecycleOwner: LifecycleOwner,
    sendMessageButtonClickListener: ((Message) -> Unit)? = null,
) {
    view.sendMessageButtonClickListener = {
        val message = buildNewMessage()
        if (sendMessageButtonClickListener != null) sendMessageButtonClickListener(message) else sendMessage(message)
    }
    view.textInputChangeListener = { setMessageInput(it) }
    view.attachmentRemovalListener = { removeSelectedAttachment(it) }
    lifecycleOwner.lifecycleScope.launch {
        combine(messageInput, selectedAttachments) { text, attachments -> text to attachments }
            .collect { (text, attachments) -> view.renderState(text, attachments) }
    }
}
