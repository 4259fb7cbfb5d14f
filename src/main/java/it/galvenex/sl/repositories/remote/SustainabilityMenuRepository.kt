/*
 * Fetches the sustainability menu through the shared Apollo client from a lazily created single
 * instance and wraps the outcome in a NetworkResult. The caller chooses between the normalized
 * cache plus network and the HTTP cache alone. An ApolloException becomes
 * NetworkResult.ExceptionResult.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.SustainabilityMenuQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class SustainabilityMenuRepository private constructor() {

    companion object {
        /**
         * lazy in its default synchronized mode builds a single instance even under concurrent
         * first access.
         */
        private val lazyInstance = lazy(SustainabilityMenuRepositoryInitializer)
        val instance: SustainabilityMenuRepository
            get() = lazyInstance.value
    }

    private object SustainabilityMenuRepositoryInitializer : () -> SustainabilityMenuRepository {
        override fun invoke(): SustainabilityMenuRepository {
            return SustainabilityMenuRepository()
        }
    }

    /**
     * The return type is inferred as the common type of the toNetworkResponse result and
     * ExceptionResult.
     */
    suspend fun getSustainabilityMenu(menuId: String, cacheAndNetwork: Boolean) = try {
        val request = SustainabilityMenuQuery()
        // Either the normalized cache plus network, or the HTTP cache alone
        val response = when {
            cacheAndNetwork ->
                GraphqlClient.instance.apolloClient
                    ?.query(request)
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()

            else ->
                GraphqlClient.instance.apolloClient
                    ?.query(request)
                    ?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)
                    ?.execute()
        }

        // A null response, which comes from a null apolloClient, is still passed to
        // toNetworkResponse.
        response.toNetworkResponse()
    } catch (e: ApolloException) {
        // Failures here use ExceptionResult, not the Error variant GraphQlRepository returns, so
        // callers of both repositories must handle both variants.
        NetworkResult.ExceptionResult(e)
    }
}
