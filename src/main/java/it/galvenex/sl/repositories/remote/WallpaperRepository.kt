/*
 * Fetches a wallpaper through the shared GraphQL client and wraps the outcome in a NetworkResult.
 * The repository is a lazily created singleton. fetchWallpaper builds the query, picks a cache
 * policy from its flag and runs the query. It then turns the response, or any ApolloException
 * thrown along the way, into a result.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.WallpaperQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class WallpaperRepository private constructor() {

    companion object {
        /**
         * Created on the first read of instance, with lazy's default synchronized mode, so every
         * caller shares one repository.
         */
        private val lazyInstance: Lazy<WallpaperRepository> = lazy { WallpaperRepository() }
        val instance: WallpaperRepository
            get() = lazyInstance.value

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstance") fun getInstance(): WallpaperRepository = instance
    }

    /**
     * size is always sent, wrapped in Optional.present. Exceptions other than ApolloException are
     * not caught and reach the caller.
     */
    suspend fun fetchWallpaper(code: String, size: Int, cacheAndNetwork: Boolean): NetworkResult<WallpaperQuery.Data> {
        val response: ApolloResponse<WallpaperQuery.Data>?
        return try {
            val query = WallpaperQuery(id = code, size = Optional.present(size))
            response = if (cacheAndNetwork) {
                // If apolloClient is still null, the safe calls leave response null, and that null
                // is passed on to toNetworkResponse.
                GraphqlClient.instance.apolloClient?.query(query)?.let {
                    it.fetchPolicy(FetchPolicy.CacheAndNetwork)
                        .execute()
                }
            } else {
                // With the flag false, only Apollo's HTTP cache is consulted and the request is
                // not sent to the network.
                GraphqlClient.instance.apolloClient?.query(query)?.let { it.httpFetchPolicy(HttpFetchPolicy.CacheOnly).execute() }
            }
            response.toNetworkResponse()
        } catch (exception: ApolloException) {
            NetworkResult.ExceptionResult(exception)
        }
    }
}
