// Stand-in for io.getstream.chat.android.ui.viewmodel.messages.MessageListHeaderViewModel (Stream Chat
// Android 6.x UI components), which Maven Central does not serve: keeps which message's thread the
// channel screen is in, if any.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.models.Message

class MessageListHeaderViewModel(val cid: String) : ViewModel() {

    private val activeThreadData = MutableLiveData<Message?>(null)
    val activeThread: LiveData<Message?> = activeThreadData

    fun setActiveThread(message: Message) {
        activeThreadData.value = message
    }

    fun resetThread() {
        activeThreadData.value = null
    }
}
