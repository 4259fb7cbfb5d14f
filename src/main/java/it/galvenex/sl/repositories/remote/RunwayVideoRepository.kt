/*
 * Fetches a runway video for runWayId through the shared Apollo client, picks either a normalized
 * cache policy or an HTTP cache policy from isPrefetch, and maps the outcome to a NetworkResult.
 * Apart from its single lazily created instance, reachable through getInstance or lazyInstance,
 * the class keeps no state.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException

import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.GetRunWayVideoQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class RunwayVideoRepository private constructor() {
    companion object {
        private val instanceHolder = lazy { RunwayVideoRepository() }

        fun getInstance(): RunwayVideoRepository {
            return instanceHolder.value
        }

        // The other spellings callers use for the same instance.
        val lazyInstance: RunwayVideoRepository get() = instanceHolder.value
    }

    /**
     * Returns ExceptionResult on ApolloException, otherwise the result of toNetworkResponse.
     * Other exceptions propagate.
     */
    suspend fun getRunWayVideo(
        runWayId: String,
        isPrefetch: Boolean
    ): NetworkResult<GetRunWayVideoQuery.Data> {
        try {
            // runWayId goes in as uuid directly, not wrapped in Optional, so this argument is
            // always sent. A null client leaves graphQLRequest null.
            val graphQLRequest: ApolloCall<GetRunWayVideoQuery.Data>? = GraphqlClient.getInstance().getApolloClient()?.query(
                GetRunWayVideoQuery(
                    uuid = runWayId
                )
            )

            // Prefetch reads the normalized cache and refreshes from the network; otherwise only the HTTP cache is used
            val apolloResponse: ApolloResponse<GetRunWayVideoQuery.Data>? = if (isPrefetch) {
                // Only one of the two policies is set in each branch. A null graphQLRequest skips
                // execute and yields null.
                graphQLRequest?.fetchPolicy(FetchPolicy.CacheAndNetwork)?.execute()
            } else {
                graphQLRequest?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)?.execute()
            }

            // A null apolloResponse, which comes from a missing client, still reaches
            // toNetworkResponse instead of being handled here.
            return apolloResponse.toNetworkResponse()
        } catch (e: ApolloException) {
            return NetworkResult.ExceptionResult(e)
        }
    }
}
