/*
 * Fetches one page of the home feed from HomeFeedRepository and hands the outcome to a
 * caller-supplied ApolloCallback. Each NetworkResult case maps to exactly one callback method. A
 * single shared manager is created lazily through HomeFeedManagerInitializer.
 */
package it.galvenex.sl.managers.home

import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.repositories.remote.HomeFeedRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class HomeFeedManager internal constructor() {
    companion object {
        val instance: HomeFeedManager by lazy(HomeFeedManagerInitializer)

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): HomeFeedManager = instance
    }

    suspend fun fetchHomeFeed(
        page: Int,
        size: Int,
        type: Int,
        callback: ManagerCallbacks.ApolloCallback<Any?>
    ) {
        val result =
            HomeFeedRepository
                .instance
                .fetchHomeFeed(
                    size,
                    page,
                    type
                )

        when (result) {
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> callback.onResult(result.data?.homeFeed)
        }
    }
}
