/*
 * Fetches sticker data for a set of chip ids through the shared GraphQL client and returns it
 * wrapped in a NetworkResult. The force flag picks which cache policy the request runs under.
 * NetworkResponses turns the Apollo response into the result, and an ApolloException becomes an
 * ExceptionResult. Callers reach the one lazily built instance through the companion object.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.NetworkResponses
import it.galvenex.sl.query.GetStickerQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

/**
 * The private constructor means the companion's lazy instance is the only way to get this
 * repository.
 */
class StickerRemoteRepository private constructor() {
    suspend fun fetchStickers(
        chipIds: List<String>?,
        force: Boolean
    ): NetworkResult<GetStickerQuery.Data> {

        // A null chipIds leaves the variable out; an empty list is sent as an empty list.
        val query = GetStickerQuery(
            uuids = Optional.presentIfNotNull(chipIds)
        )

        return try {
            NetworkResponses.toNetworkResponse(
                with(GraphqlClient.instance.apolloClient) {
                    // Forcing uses the normalized-cache CacheAndNetwork policy, so the network is
                    // involved; this differs from the HTTP-level policy on the other branch.
                    if (force) {
                        this?.query(query)
                            ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                            ?.execute()
                    } else {
                        // Without force, only the HTTP cache is read
                        this?.query(query)
                            ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                            ?.execute()
                    }
                }
            )
        } catch (e: ApolloException) {
            // Only ApolloException is turned into a result; any other exception reaches the
            // caller.
            NetworkResult.ExceptionResult(e)
        }
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * instance.
         */
        val instance: StickerRemoteRepository by lazy {
            StickerRemoteRepository()
        }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstance") fun getInstance(): StickerRemoteRepository = instance
    }

}
