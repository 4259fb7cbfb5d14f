/*
 * Fetches a chat channel's member data and the user's chat info through the shared ChatManager,
 * and exposes each result as LiveData for a screen to observe. Each load method passes a callback:
 * results land in channel or userData, and failures go to the inherited exception LiveData. The
 * calls are independent and may be made in any order.
 */
package it.galvenex.sl.viewmodels.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.ManagerCallbacks.StreamCallback
import it.galvenex.sl.managers.chat.ChatManager
import it.galvenex.sl.model.chat.ChannelDataModel
import it.galvenex.sl.model.chat.ChatUserData
import it.galvenex.sl.viewmodels.config.ColorsViewModel
import kotlinx.coroutines.launch

class ChatChannelViewModel(application: Application) : ColorsViewModel(application) {

    val channel = MutableLiveData<ChannelDataModel>()
    val userData = MutableLiveData<ChatUserData>()

    fun loadChannel(cid: String, client: ChatClient) {
        ChatManager.getInstance().queryChannelMembers(cid, client, object : StreamCallback {
            override fun onResult(result: Any?) {
                // The nullable cast lets a null result through, but any non-null object that is
                // not a ChannelDataModel throws ClassCastException here.
                channel.value = result as ChannelDataModel?
            }

            override fun onException(ex: Exception?) {
                exception.value = ex
            }

        })
    }

    fun loadUserData() {
        viewModelScope.launch {
            ChatManager.getInstance().fetchUserChatInfo(object : ApolloCallback<ChatUserData> {
                override fun onResult(result: ChatUserData?) {
                    // Assigning value must happen on the main thread, unlike postValue.
                    userData.value = result
                }

                override fun onException(ex: Exception?) {
                    exception.value = ex
                }

            })
        }
    }

    fun markNotificationsRead() {
        viewModelScope.launch {
            ChatManager.getInstance().markNotificationsRead(object : StreamCallback {
                override fun onResult(result: Any?) {

                }

                override fun onException(ex: Exception?) {

                }
            })
        }
    }


}
