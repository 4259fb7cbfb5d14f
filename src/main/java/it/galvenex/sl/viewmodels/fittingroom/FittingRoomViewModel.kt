/*
 * Supplies the fitting room screen with pages of looks from CustomerLookManager and with the
 * user's preferred sale associate. loadFittingRoom starts a coroutine that passes the paging
 * arguments and a callback to fetchLooks. The callback publishes the list into fittingRoomData, or
 * sends failures to the error and exception LiveData inherited from the base view model.
 */
package it.galvenex.sl.viewmodels.fittingroom

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.fittingroom.CustomerLookManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class FittingRoomViewModel(application: Application) : LoveWallViewModel(application) {
    val fittingRoomData: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()

    /**
     * Returns the first associate of the user's preferred store that is flagged preferred, or null
     * when the user, store, list or any such associate is missing. return@let leaves the loop at
     * the first match.
     */
    fun findPreferredSaleAssociate(): UserElement.SaleAssociate? {
        var preferredSaleAssociate: UserElement.SaleAssociate? = null
        UserManager.instance.userElement?.preferredStore?.saleAssociates?.let {
            for (saleAssociate in it) {
                if (saleAssociate?.preferred == true) {
                    preferredSaleAssociate = saleAssociate
                    return@let
                }
            }
        }

        return preferredSaleAssociate
    }

    fun loadFittingRoom(page: Int, pageSize: Int, hardRefresh: Boolean) {
        viewModelScope.launch {
            CustomerLookManager.lazyInstance.fetchLooks(
                page,
                pageSize,
                hardRefresh,
                FittingRoomCallback(this@FittingRoomViewModel)
            )
        }
    }

    internal class FittingRoomCallback(
        private val viewModel: FittingRoomViewModel
    ) : ApolloCallback<Any?> {

        private fun publishList(list: List<Any>) {
            viewModel.fittingRoomData.value = list
        }

        override fun onResult(result: Any?) {
            // A null or non-list result makes this cast throw.
            @Suppress("UNCHECKED_CAST")
            publishList(result as List<Any>)
        }

        override fun onError(error: Error) {
            viewModel.error.value = error
        }

        override fun onException(e: Exception?) {
            viewModel.exception.value = e
        }
    }
}
