/*
 * Fetches playlist and podcast data over GraphQL through one lazily created repository instance.
 * Each fetch method takes the shared Apollo client from GraphqlClient, builds a query from an id
 * and a size limit, and executes it under the cache-and-network policy. It then turns the response
 * into a NetworkResult. Apollo exceptions are returned as ExceptionResult rather than thrown.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.GetPlaylistQuery
import it.galvenex.sl.query.GetPodCastQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class RemoteContentRepository {

    companion object {
        /**
         * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still
         * create a single instance.
         */
        private val lazyInstance = lazy { RemoteContentRepository() }

        fun getInstance(): RemoteContentRepository = lazyInstance.value

        // The other spellings callers use for the same instance.
        @JvmName("obtainLazyInstance") fun getLazyInstance(): RemoteContentRepository = lazyInstance.value
    }

    suspend fun fetchPlaylist(playlistId: String, limit: Int): NetworkResult<GetPlaylistQuery.Data> {
        return try {

            // If apolloClient is null, the chain yields null and toNetworkResponse receives null;
            // no request is sent. Optional.present always sends limit as size.
            val apolloResponse = GraphqlClient.getInstance().apolloClient
                ?.query(
                    GetPlaylistQuery(
                        uuid = playlistId,
                        size = Optional.present(limit)
                    )
                )
                ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                ?.execute()

            apolloResponse.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Same flow as fetchPlaylist, with GetPodCastQuery in place of the playlist query.
     */
    suspend fun fetchPodcast(podcastId: String, limit: Int): NetworkResult<GetPodCastQuery.Data> {
        return try {

            val apolloResponse = GraphqlClient.getInstance().apolloClient
                ?.query(
                    GetPodCastQuery(
                        uuid = podcastId,
                        size = Optional.present(limit)
                    )
                )
                ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                ?.execute()

            // The conversion runs inside the try, so an ApolloException raised here is also
            // returned as ExceptionResult.
            apolloResponse.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }
}
