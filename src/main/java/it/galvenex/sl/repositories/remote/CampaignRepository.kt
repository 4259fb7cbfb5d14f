/*
 * Wraps three GraphQL reads about a campaign and its pictures, each sent through the shared client
 * in GraphqlClient with the HTTP fetch policy NetworkFirst. Every method builds its query,
 * executes it as a suspending call and hands the possibly null response to toNetworkResponse. An
 * ApolloException thrown on the way becomes NetworkResult.ExceptionResult, so the caller gets a
 * result value instead.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.AdCampaignQuery
import it.galvenex.sl.query.PicturesCollectionQuery
import it.galvenex.sl.query.SingleCampaignQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class CampaignRepository private constructor() {

    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so the first caller on any thread creates the
         * one instance and every later call reuses it.
         */
        private val lazyInstance = lazy { CampaignRepository() }

        val instance: CampaignRepository
            get() {
                return lazyInstance.value
            }
        fun getLazyInstance() = instance

    }

    /**
     * The callers pass the screen width and density: they size the pictures (size, lookSize,
     * scaleFactor), each wrapped in Optional.present, so none is left unset in the query.
     */
    suspend fun fetchAdCampaign(contentId: String, start: Int, length: Int): NetworkResult<AdCampaignQuery.Data> {
        return try {
            // start fills both size and lookSize and length fills scaleFactor, so start 1080 and
            // length 3 send size 1080, lookSize 1080 and scaleFactor 3.
            val apolloResponse = GraphqlClient.instance.apolloClient?.query(
                AdCampaignQuery(
                    uuid = contentId,
                    size = Optional.present(start),
                    lookSize = Optional.present(start),
                    scaleFactor = Optional.present(length)
                )
            )?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)?.execute()
            // When apolloClient is null the safe calls skip query and execute, so this null is
            // what toNetworkResponse receives.
            apolloResponse.toNetworkResponse()
        } catch (ex: ApolloException) {
            NetworkResult.ExceptionResult(ex)
        }
    }

    /**
     * Same NetworkFirst policy and present-wrapped picture sizes as fetchAdCampaign, without a look
     * size.
     */
    suspend fun fetchSingleCampaign(contentId: String, start: Int, length: Int): NetworkResult<SingleCampaignQuery.Data> {
        return try {
            // Here start fills size and length fills scaleFactor, so 720 and 2 send size 720 and
            // scaleFactor 2.
            val apolloResponse = GraphqlClient.instance.apolloClient?.query(
                SingleCampaignQuery(
                    uuid = contentId,
                    size = Optional.present(start),
                    scaleFactor = Optional.present(length)
                )
            )?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)?.execute()
            apolloResponse.toNetworkResponse()
        } catch (ex: ApolloException) {
            NetworkResult.ExceptionResult(ex)
        }
    }

    /**
     * Takes only the content id, which is passed as the query's sole argument, so no picture sizes
     * are sent.
     */
    suspend fun fetchPictures(contentId: String): NetworkResult<PicturesCollectionQuery.Data> {
        return try {
            val apolloResponse = GraphqlClient.instance.apolloClient?.query(
                PicturesCollectionQuery(contentId)
            )?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)?.execute()
            apolloResponse.toNetworkResponse()
        } catch (ex: ApolloException) {
            NetworkResult.ExceptionResult(ex)
        }
    }
}
