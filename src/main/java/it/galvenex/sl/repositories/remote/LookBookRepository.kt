/*
 * Wraps the GraphQL look book queries in suspend functions. Each one builds an Apollo query from
 * its arguments, runs it on GraphqlClient.noCacheInstance's apolloClient and turns the outcome
 * into a NetworkResult. Three of the methods choose a cache policy from a fromCache flag, while
 * the suggested-look query always uses the HTTP CacheFirst policy. An ApolloException becomes
 * NetworkResult.ExceptionResult, and other exceptions propagate. The class has no state of its own
 * and is reached through one lazily created instance.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.GridLookBookQuery
import it.galvenex.sl.query.LOOK.LooksByStylecolorsV2Query
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.query.LookBookSuggestedQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.ProductType

class LookBookRepository private constructor() {

    companion object {
        /**
         * Created on first access, and Kotlin's lazy initializes under synchronization by default,
         * so concurrent first callers share one object.
         */
        val instance: LookBookRepository by lazy { LookBookRepository() }
    }

    suspend fun fetchGridLookBook(lookBookId: String, page: Int, fromCache: Boolean): NetworkResult<GridLookBookQuery.Data> {
        // presentIfNotNull on a non-null Int always gives a present value, so page is always sent.
        val gridLookBookQuery = GridLookBookQuery(lookBookId, Optional.presentIfNotNull(page))
        return try {
            // When fromCache is true the normalized-cache policy CacheAndNetwork is used; when it
            // is false the HTTP cache policy CacheOnly is used.
            val response = if (fromCache) {
                GraphqlClient.noCacheInstance.apolloClient?.let { apolloClient ->
                    apolloClient.query(gridLookBookQuery).fetchPolicy(FetchPolicy.CacheAndNetwork)
                }?.execute()
            } else {
                GraphqlClient.noCacheInstance.apolloClient?.let { apolloClient ->
                    apolloClient.query(gridLookBookQuery).httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                }?.execute()
            }

            // If apolloClient is null, the safe calls skip execute and response is null, which is
            // still handed to toNetworkResponse.
            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    suspend fun fetchLookBook(
        lookBookId: String,
        size: Int,
        pictureSize: String,
        scaleFactor: Int,
        fromCache: Boolean
    ): NetworkResult<LookBookQuery.Data> {
        // All three optional arguments have non-null types, so each is sent as present.
        val lookBookQuery = LookBookQuery(
            uuid = lookBookId,
            size = Optional.presentIfNotNull(size),
            pictureSize = Optional.presentIfNotNull(pictureSize),
            scaleFactor = Optional.presentIfNotNull(scaleFactor)
        )

        return try {
            val response = if (fromCache) {
                GraphqlClient.noCacheInstance.apolloClient?.let { apolloClient ->
                    apolloClient.query(lookBookQuery).fetchPolicy(FetchPolicy.CacheAndNetwork)
                }?.execute()
            } else {
                GraphqlClient.noCacheInstance.apolloClient?.let { apolloClient ->
                    apolloClient.query(lookBookQuery).httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                }?.execute()
            }

            response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    suspend fun fetchSuggestedLookBook(lookBookId: String, page: Int): NetworkResult<LookBookSuggestedQuery.Data> {
        return try {
            // This ignores any flag and reads through the HTTP cache with CacheFirst, and a null
            // client passes a null response to toNetworkResponse.
            GraphqlClient.noCacheInstance.apolloClient?.query(LookBookSuggestedQuery(lookBookId, Optional.presentIfNotNull(page)))?.httpFetchPolicy(HttpFetchPolicy.CacheFirst)?.execute().toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

    suspend fun fetchLooksByStylecolors(stylecolors: List<String>, fromCache: Boolean): NetworkResult<LooksByStylecolorsV2Query.Data> {
        // The product type is fixed to ECOM_ONLY, so callers cannot request other types.
        val looksByStylecolorsV2Query = LooksByStylecolorsV2Query(stylecolors, Optional.presentIfNotNull(ProductType.ECOM_ONLY))
        return try {
            val response = if (fromCache) {
                GraphqlClient.noCacheInstance.apolloClient?.let { apolloClient ->
                    apolloClient.query(looksByStylecolorsV2Query).fetchPolicy(FetchPolicy.CacheAndNetwork)
                }?.execute()
            } else {
                GraphqlClient.noCacheInstance.apolloClient?.let { apolloClient ->
                    apolloClient.query(looksByStylecolorsV2Query).httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                }?.execute()
            }

            return response.toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }
}
