/*
 * Runs the RiveDroites query through the shared Apollo client, picks a cache policy for each call
 * from the isPrefetch flag, and maps the outcome to a NetworkResult. One lazily built singleton
 * serves every caller and holds no state between calls.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException

import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.RiveDroitesQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class RiveDroitesRepository private constructor() {
    companion object {
        private val lazyInstance = lazy { RiveDroitesRepository() }

        fun getInstance(): RiveDroitesRepository {
            return lazyInstance.value
        }
    }

    /**
     * Returns ExceptionResult on ApolloException, otherwise whatever toNetworkResponse
     * yields. rans and drs are non-null, so both are always sent.
     */
    suspend fun fetchRiveDroites(
        rans: List<String>,
        drs: Int,
        isPrefetch: Boolean
    ): NetworkResult<RiveDroitesQuery.Data> {
        try {
            // The call is built once here and only configured below. A null client makes
            // graphQLRequest null, so neither branch executes and apolloResponse ends up null.
            val graphQLRequest: ApolloCall<RiveDroitesQuery.Data>? = GraphqlClient.getInstance().getApolloClient()?.query(
                RiveDroitesQuery(
                    uuids = Optional.presentIfNotNull(rans),
                    size = Optional.presentIfNotNull(drs)
                )
            )

            // Prefetch reads the normalized cache and refreshes from the network; otherwise only the HTTP cache is used
            val apolloResponse: ApolloResponse<RiveDroitesQuery.Data>? = if (isPrefetch) {
                // Each branch sets just one of the two cache policies, and the other is not
                // touched on this call.
                graphQLRequest?.fetchPolicy(FetchPolicy.CacheAndNetwork)?.execute()
            } else {
                graphQLRequest?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)?.execute()
            }

            // Both branches meet here, so the NetworkResult mapping is the same whichever policy
            // was used.
            return apolloResponse.toNetworkResponse()
        } catch (e: ApolloException) {
            return NetworkResult.ExceptionResult(e)
        }
    }
}
