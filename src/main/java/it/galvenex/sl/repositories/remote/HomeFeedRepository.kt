/*
 * Fetches one page of the home feed over GraphQL and returns the outcome as a NetworkResult. A
 * single shared repository is created lazily through the companion. fetchHomeFeed builds the
 * query, picks a fetch policy from a preference flag, runs it and converts the response, turning
 * Apollo exceptions into an exception result. The flag is cleared after every call, so only the
 * first fetch after it is set uses the network-first path.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.query.HomeFeedQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

/**
 * The constructor is private, so callers reach the repository only through instance.
 */
class HomeFeedRepository private constructor() {

    companion object {

        private val instanceLazy: Lazy<HomeFeedRepository> = lazy { HomeFeedRepository() }

        val instance: HomeFeedRepository
            get() = instanceLazy.value
    }


    suspend fun fetchHomeFeed(page: Int, size: Int, version: Int): NetworkResult<HomeFeedQuery.Data> {
        // The query takes size before page, the reverse of this method's parameters; version is a
        // non-null Int, so it is always sent as present.
        val query = HomeFeedQuery(size, page, Optional.presentIfNotNull(version))
        return try {
            GraphqlClient.noCacheLazy.apolloClient
                    ?.query(query)
                    ?.let {
                        // A pending refresh goes through the normalized cache, otherwise the HTTP cache is used
                        if (PrefHelper.lazyInstance.shouldLoadHomefeed) {
                            it.fetchPolicy(FetchPolicy.NetworkFirst)
                        } else {
                            it.httpFetchPolicy(HttpFetchPolicy.CacheFirst)
                        }
                    }
                    ?.execute()
                    .toNetworkResponse()
        } catch (exception: ApolloException) {
            // Only ApolloException is caught here, so any other exception reaches the caller.
            NetworkResult.ExceptionResult(exception)
        } finally {
            // This runs in finally, so the refresh flag is reset after success, a caught failure
            // or an uncaught exception alike.
            PrefHelper.lazyInstance.shouldLoadHomefeed = false
        }
    }
}
