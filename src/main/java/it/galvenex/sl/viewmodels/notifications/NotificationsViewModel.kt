/*
 * Loads a user's notifications through the UserManager singleton, publishes them as LiveData,
 * turns them into UI models and marks a selected one as read. Each network call runs in
 * viewModelScope and reports back through an ApolloCallback, whose onError and onException write
 * into the error and exception LiveData of the base view model. mapToUiModels produces the type
 * strings "appointment" and "sizes" that onNotificationSelected checks before marking a
 * notification read, so those strings must stay the same in both places.
 */
package it.galvenex.sl.viewmodels.notifications

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.GlobalNotificationsUiModel
import it.galvenex.sl.query.MarkNotificationsAsReadByIdMutation
import it.galvenex.sl.query.UserNotificationsQuery
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class NotificationsViewModel(application: Application) : LoveWallViewModel(application){

    /**
     * Holds the latest fetched list. It stays unset until the first result arrives, and a null
     * result is published as it is.
     */
    val notifications: MutableLiveData<List<UserNotificationsQuery.Notification?>?> = MutableLiveData()
    fun loadNotifications(userId: Int, initialOffset: Int, limit: Boolean) {
        fetchNotifications(userId, initialOffset, limit)
    }

    fun fetchNotifications(userId: Int, initialOffset: Int, limit: Boolean) {
        viewModelScope.launch {
            // The manager takes the two numeric arguments in reverse order
            UserManager.getInstance().fetchNotifications(
                initialOffset,
                userId,
                limit,
                object : ApolloCallback<List<UserNotificationsQuery.Notification?>?> {
                    override fun onResult(result: List<UserNotificationsQuery.Notification?>?) {
                        // Assigning value instead of calling postValue requires the main thread,
                        // so this relies on the manager invoking the callback there.
                        notifications.value = result
                    }

                    override fun onError(error: Error) {
                        this@NotificationsViewModel.error.value = error
                    }

                    override fun onException(e: Exception?) {
                        this@NotificationsViewModel.exception.value = e
                    }
                })
        }
    }

    /**
     * Keeps the input order and drops other types, so items typed APPOINTMENT, other, SIZES yield
     * two models. Every item must be non-null, and each kept item must have customData, because
     * both are dereferenced with !!.
     */
    fun mapToUiModels(items: List<UserNotificationsQuery.Notification?>): List<GlobalNotificationsUiModel?> {
        val uiModel: MutableList<GlobalNotificationsUiModel?> = mutableListOf()

        // Only appointment and sizes notifications are mapped
        for(item in items) {
            if(item!!.type == NotificationType.APPOINTMENT || item!!.type == NotificationType.SIZES) {

                val id = item.id
                val type = item.type
                val itemType: String
                // Inside the filtered branch, else can only be SIZES.
                when(type) {
                    NotificationType.APPOINTMENT -> itemType = "appointment"
                    else -> itemType = "sizes"
                }
                var itemId: String? = null
                // Takes the first entry whose key equals "Id" ignoring case, so "ID" and "id" also
                // match. With no such entry, itemId stays null.
                val customId = item.customData!!.firstOrNull {
                    it.key.equals("Id", ignoreCase = true)
                }
                if(customId != null) itemId = customId.value


                val isUnread = item.isNew
                val subject = item.subject
                val message = item.message
                val date = item.date
                uiModel.add(
                    GlobalNotificationsUiModel(
                        id,
                        itemType,
                        itemId,
                        isUnread,
                        subject,
                        message,
                        date
                    )
                )
            }
        }
        return uiModel
    }

    /**
     * Any other type string is ignored.
     */
    fun onNotificationSelected(type: String, id: String) {
        if(type == "appointment" || type == "sizes") {
            markAsRead(id)
        }
    }

    private fun markAsRead(id: String) {
        viewModelScope.launch {
            UserManager.getInstance().requestByCode(id, object : ApolloCallback<MarkNotificationsAsReadByIdMutation.Data?> {
                // The mutation result is discarded and notifications is not updated here, so the
                // read state shows only after another fetch.
                override fun onResult(result: MarkNotificationsAsReadByIdMutation.Data?) {}
                override fun onError(error: Error) {
                    this@NotificationsViewModel.error.value = error
                }
                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }
    }
}
