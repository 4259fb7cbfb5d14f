/*
 * Fetches the live streaming URL for an id over GraphQL and returns the outcome as a
 * NetworkResult. The fetch policy depends on whether the network is available when the call is
 * made, and an Apollo exception becomes an exception result instead of being thrown.
 */
package it.galvenex.sl.repositories.remote

import android.content.Context
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.GetLiveStreamingUrlQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.utils.SlUtils

/**
 * The context is used only for the connectivity check on each fetch.
 */
class LiveStreamingUrlRepository(private val context: Context) {

    suspend fun fetchLiveStreamingUrl(id: String): NetworkResult<GetLiveStreamingUrlQuery.Data> {
        val query = GetLiveStreamingUrlQuery(id)
        return try {
            GraphqlClient.noCacheLazy.apolloClient
                    ?.query(query)
                    ?.let {
                        // Online: normalized cache plus network; offline: HTTP cache only
                        if (SlUtils.instance.isNetworkAvailable(context)) {
                            it.fetchPolicy(FetchPolicy.CacheAndNetwork)
                        } else {
                            // With CacheOnly no request is sent, so the result depends entirely on
                            // what the HTTP cache already holds for this query.
                            it.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                        }
                    }
                    ?.execute()
                    .toNetworkResponse()
        } catch (exception: ApolloException) {
            // Other exception types are not caught and reach the caller.
            NetworkResult.ExceptionResult(exception)
        }
    }


}
