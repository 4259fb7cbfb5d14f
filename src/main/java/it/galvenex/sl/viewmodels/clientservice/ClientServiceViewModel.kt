/*
 * Loads the contact-service details for a store through SettingsManager and publishes them as
 * read-only LiveData. A failed fetch leaves the previous details in place and reports the
 * exception through the inherited exception LiveData.
 */
package it.galvenex.sl.viewmodels.clientservice

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.settings.SettingsManager
import it.galvenex.sl.query.ClientServiceQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class ClientServiceViewModel(application: Application) : LoveWallViewModel(application) {

    private val _contactService = MutableLiveData<ClientServiceQuery.ContactService?>()

    /**
     * fetchContactService takes the callback first, then withSupport, then preferredStoreID.
     * A null preferredStoreID is passed on as an empty string.
     */
    fun loadContactService(preferredStoreID: String?, withSupport: Boolean) {
        viewModelScope.launch {
            SettingsManager.getInstance().fetchContactService(object:
                ApolloCallback<ClientServiceQuery.ContactService> {
                override fun onResult(result: ClientServiceQuery.ContactService?) {
                    // A null result is stored as it is, so observers receive null and must handle
                    // it.
                    _contactService.value = result
                }

                override fun onException(ex: Exception?) {
                    exception.value = ex
                }
            },
                withSupport,
                preferredStoreID ?: "")
        }
    }

    /**
     * Exposes the mutable backing field only as LiveData, so outside code can observe it but not
     * set it.
     */
    val contactService: LiveData<ClientServiceQuery.ContactService?>
        get() = _contactService

}
