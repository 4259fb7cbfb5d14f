/*
 * Fetches an item by numeric id, with a preview flag, from SelfRepository. The result goes to an
 * ApolloCallback: data on success, the exception on an exception result, the Apollo error on an
 * error result.
 */
package it.galvenex.sl.managers.self

import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.repositories.remote.SelfRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class SelfManager private constructor() {


    companion object {
        val lazyInstance by lazy { SelfManager() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): SelfManager = lazyInstance
    }


    suspend fun fetchById(id: Int,preview: Boolean, apolloCallback: ApolloCallback<Any?>) {
        val repository = SelfRepository.lazyInstance
        when (val response =
            repository.fetchSelf(id, preview)) {
            is NetworkResult.Success -> {
                // The repository data is forwarded without mapping.
                return apolloCallback.onResult(response.data)
            }
            is NetworkResult.ExceptionResult -> {
                return apolloCallback.onException(response.exception)
            }
            is NetworkResult.Error -> {
                return apolloCallback.onError(response.apolloError)
            }
            else -> { // Do nothing...
            }
        }
    }

}
