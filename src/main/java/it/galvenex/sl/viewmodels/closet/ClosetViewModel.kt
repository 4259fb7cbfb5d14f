/*
 * Loads the user's closet tickets and ticket count through UserManager, removes a ticket on
 * request, and finds the preferred sale associate from the cached user element. Each fetch runs a
 * callback inside viewModelScope and publishes its outcome to its own LiveData. Ticket-loading
 * failures go to the inherited exception and error LiveData.
 */
package it.galvenex.sl.viewmodels.closet

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.helpers.extensions.toTicket
import it.galvenex.sl.query.GetUserTicketsQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class ClosetViewModel(application: Application) : LoveWallViewModel(application) {

    val tickets = MutableLiveData<List<Ticket>?>()
    private val pendingTickets = MutableLiveData<Any>()
    private val ticketCount = MutableLiveData<Int>()
    val ticketRemoved = MutableLiveData<Boolean>()
    val removeFailed = MutableLiveData<Boolean>()

    fun loadTicketCount(includingPending: Boolean) {
        viewModelScope.launch {
            UserManager.getInstance().fetchTicketsProductsCount(includingPending, object:
                ApolloCallback<Int> {
                override fun onResult(result: Int?) {
                    ticketCount.value = result
                }

                override fun onException(ex: Exception?) {
                    // Both an exception and a GraphQL error set the count to 0 rather than
                    // reporting a failure.
                    ticketCount.value = 0
                }

                override fun onError(err: Error) {
                    ticketCount.value = 0
                }

            })
        }
    }

    /**
     * Runs synchronously on data already loaded. It returns the first associate whose preferred
     * flag is true, and null if the user element, store or list is null or none is preferred.
     */
    fun findPreferredSaleAssociate(): UserElement.SaleAssociate? {
        return UserManager.getInstance().userElement
            ?.preferredStore
            ?.saleAssociates
            ?.find { saleAssociate ->
                saleAssociate?.preferred == true
            }
    }

    fun removeTicket(ticketId: String) {
        viewModelScope.launch {
            UserManager.getInstance().requestUserAction(ticketId, object: ApolloCallback<Boolean> {
                override fun onResult(result: Boolean?) {
                    // postValue hands the value to the main thread, so these flags can be set from
                    // whatever thread runs the callback. Only true is ever posted to either flag.
                    ticketRemoved.postValue(true)
                }

                override fun onException(ex: Exception?) {
                    removeFailed.postValue(true)
                }
            })
        }
    }

    fun loadTickets(first: Int, offset: Int, includingPending: Boolean) {
        viewModelScope.launch {
            // first and offset go unchanged to fetchUserTickets, and each result replaces the
            // whole tickets list rather than adding to it.
            UserManager.getInstance().fetchUserTickets(first, offset, includingPending, object:
                ApolloCallback<List<GetUserTicketsQuery.Ticket>?> {
                override fun onResult(tickets: List<GetUserTicketsQuery.Ticket>?) {
                    // Each ticket is mapped to the Ticket model. A null list stays null, and an empty list
                    // stays empty.
                    this@ClosetViewModel.tickets.value = tickets?.map { ticket -> ticket.toTicket() }?.toMutableList()
                }

                override fun onException(ex: Exception?) {
                    exception.value = ex
                }

                override fun onError(err: Error) {
                    error.value = err
                }

            })
        }
    }

}
