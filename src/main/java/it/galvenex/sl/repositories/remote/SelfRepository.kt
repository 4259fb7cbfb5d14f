/*
 * Fetches the current user through SelfQuery and chooses the cache from the needFresh flag. The
 * repository keeps only its single lazily created instance, which is reachable under two property
 * names.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.SelfQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class SelfRepository private constructor() {

    companion object {

        private val instanceHolder = lazy { SelfRepository() }

        val instance: SelfRepository
            get() {
                return instanceHolder.value
            }


        // The other spellings callers use for the same instance.
        val lazyInstance: SelfRepository get() = instanceHolder.value
    }

    /**
     * needFresh true uses the normalized-cache policy CacheAndNetwork, while false reads only from
     * the HTTP cache with HttpFetchPolicy.CacheOnly, so the network is not used. The Int query is
     * passed straight into SelfQuery.
     */
    suspend fun fetchSelf(query: Int, needFresh: Boolean): NetworkResult<SelfQuery.Data> {
        return try {
            val apolloResponse: ApolloResponse<SelfQuery.Data>? =
                if (needFresh) {
                    GraphqlClient.instance.apolloClient?.query(SelfQuery(query))
                        ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                        ?.execute()
                } else {
                    GraphqlClient.instance.apolloClient?.query(SelfQuery(query))
                        ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                        ?.execute()
                }
            // A null apolloClient makes apolloResponse null in either branch, and that null goes
            // to toNetworkResponse.
            apolloResponse.toNetworkResponse()
        } catch (ex: ApolloException) {
            NetworkResult.ExceptionResult(ex)
        }
    }

}
