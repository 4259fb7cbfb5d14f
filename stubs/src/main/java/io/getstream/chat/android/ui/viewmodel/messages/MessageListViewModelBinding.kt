// Stand-in for bindView of io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel
// (Stream Chat Android 6.x UI components), which Maven Central does not serve: shows the view model's
// messages in a MessageListView.
@file:JvmName("MessageListViewModelBinding")

package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LifecycleOwner
import io.getstream.chat.android.ui.feature.messages.list.MessageListView

fun MessageListViewModel.bindView(view: MessageListView, lifecycleOwner: LifecycleOwner) {
    state.observe(lifecycleOwner) { state ->
        when (state) {
            is MessageListViewModel.State.Loading -> view.showLoadingView()
            is MessageListViewModel.State.Result -> view.displayNewMessages(state.messageListItems)
            is MessageListViewModel.State.NavigateUp -> Unit
        }
    }
}
