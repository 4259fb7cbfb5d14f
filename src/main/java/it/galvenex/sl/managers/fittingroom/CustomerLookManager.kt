/*
 * Wraps the remote customer-look repository in coroutine methods that create, update, delete,
 * list, count and fetch looks, then hand each outcome to an ApolloCallback. Each method awaits one
 * repository call and routes a success to onResult with the matching field of the response data,
 * an exception result to onException and an error result to onError. One lazily built instance is
 * shared by every accessor in the companion, so the mutable look, list, item and bitmap fields are
 * shared by all callers.
 */
package it.galvenex.sl.managers.fittingroom

import android.graphics.Bitmap
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.query.CountCustomerLooksQuery
import it.galvenex.sl.query.CreateCustomerLookMutation
import it.galvenex.sl.query.DeleteCustomerLookMutation
import it.galvenex.sl.query.GetCustomerLookQuery
import it.galvenex.sl.query.GetCustomerLooksQuery
import it.galvenex.sl.query.UpdateCustomerLookMutation
import it.galvenex.sl.repositories.remote.CustomerLookRemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class CustomerLookManager {

    /**
     * These fields live on the single shared instance, so a value one caller stores is what every
     * other caller reads.
     */
    var look: GetCustomerLookQuery.GetCustomerLook? = null
    val looks: MutableList<GetCustomerLooksQuery.GetCustomerLook> = ArrayList()
    var items = listOf<Any>()
    var bitmap: Bitmap? = null

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still build only
         * one manager.
         */
        private val instanceHolder = lazy { CustomerLookManager() }
        fun getInstance(): CustomerLookManager {
            return instanceHolder.value
        }

        // The other spellings callers use for the same instance.
        val lazyInstance: CustomerLookManager get() = instanceHolder.value
        /**
         * The JvmName annotation renames the getter, so Java code calls instanceOf() instead of
         * getInstance().
         */
        @get:JvmName("instanceOf") val instance: CustomerLookManager get() = instanceHolder.value
        /**
         * Java sees this method as obtainInstanceLazy().
         */
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): CustomerLookManager = instanceHolder.value
    }

    suspend fun createLook(
        name: String,
        items: List<*>,
        description: String,
        callback: ApolloCallback<Any?>
    ) {
        // filterIsInstance keeps only String entries, so ["a", 3, null] is sent as ["a"].
        val result = CustomerLookRemoteRepository.getInstanceLazy()
            .createCustomerLook(name, description, items.filterIsInstance<String>())
        // A null data casts to null and gives onResult(null); data of another type throws
        // ClassCastException here instead of reaching the callback.
        when (result) {
            is NetworkResult.Success<*> -> callback.onResult((result.data as CreateCustomerLookMutation.Data?)?.createCustomerLook)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Error -> callback.onError(result.apolloError)
        }
    }

    suspend fun updateLook(
        id: String,
        name: String,
        items: List<*>,
        description: String,
        callback: ApolloCallback<Any?>
    ) {
        // Arguments go as id, description, name, which is not the order of this method's own
        // parameters; keep this call matched to the repository signature if either changes.
        val result = CustomerLookRemoteRepository.getInstanceLazy()
            .updateCustomerLook(id, description, name, items.filterIsInstance<String>())
        when (result) {
            is NetworkResult.Success<*> -> callback.onResult((result.data as UpdateCustomerLookMutation.Data?)?.updateCustomerLook)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Error -> callback.onError(result.apolloError)
        }
    }

    suspend fun deleteLook(id: String, callback: ApolloCallback<Any?>) {
        val result = CustomerLookRemoteRepository.getInstanceLazy().deleteCustomerLook(id)
        when (result) {
            is NetworkResult.Success<*> -> callback.onResult((result.data as DeleteCustomerLookMutation.Data?)?.deleteCustomerLook)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Error -> callback.onError(result.apolloError)
        }
    }

    suspend fun fetchLooks(
        page: Int,
        pageSize: Int,
        force: Boolean,
        callback: ApolloCallback<Any?>
    ) {
        val result = CustomerLookRemoteRepository.getInstanceLazy()
            .getCustomerLooks(page, pageSize, force)
        // filterNotNull drops null looks from the page, so [A, null, B] reaches the callback as
        // [A, B]; missing data or list gives null.
        when (result) {
            is NetworkResult.Success<*> -> callback.onResult((result.data as GetCustomerLooksQuery.Data?)?.getCustomerLooks?.filterNotNull())
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Error -> callback.onError(result.apolloError)
        }
    }

    suspend fun countLooks(callback: ApolloCallback<Any?>) {
        // The count is passed to onResult as returned, with no conversion.
        val result = CustomerLookRemoteRepository.getInstanceLazy().countCustomerLooks()
        when (result) {
            is NetworkResult.Success<*> -> callback.onResult((result.data as CountCustomerLooksQuery.Data?)?.countCustomerLooks)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Error -> callback.onError(result.apolloError)
        }
    }

    /**
     * The force flag is passed through unchanged to the repository call.
     */
    suspend fun fetchLook(id: String, force: Boolean, callback: ApolloCallback<Any?>) {
        val result = CustomerLookRemoteRepository.getInstanceLazy().getCustomerLook(id, force)
        when (result) {
            is NetworkResult.Success<*> -> callback.onResult((result.data as GetCustomerLookQuery.Data?)?.getCustomerLook)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Error -> callback.onError(result.apolloError)
        }
    }
}
