/*
 * Fetches a sustainability menu through the repository and hands the outcome to one of three
 * callback methods, chosen by which NetworkResult case comes back.
 */
package it.galvenex.sl.managers.sustainability

import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.repositories.remote.SustainabilityMenuRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class SustainabilityManager private constructor() {

    companion object {
        /**
         * Built on first access; lazy's default mode synchronizes that creation, so every caller
         * shares one object.
         */
        val instance: SustainabilityManager by lazy { SustainabilityManager() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainLazyInstance") fun getLazyInstance(): SustainabilityManager = instance
    }

    suspend fun requestData(menuId: String, cacheAndNetwork: Boolean, callbacks: ManagerCallbacks.ApolloCallback<Any?>) {
        // Suspends until the repository answers and passes cacheAndNetwork through unchanged; the
        // when picks at most one callback per call, by the three result cases it checks.
        when (val networkResult =
            SustainabilityMenuRepository.instance.getSustainabilityMenu(
                menuId,
                cacheAndNetwork
            )) {
            is NetworkResult.Error -> callbacks.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callbacks.onException(networkResult.exception)
            is NetworkResult.Success -> {
                callbacks.onResult(networkResult.data)
            }
        }
    }

}
