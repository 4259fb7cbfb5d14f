/*
 * Fetches a menu by its numeric id through GraphqlClient.noCacheInstance's Apollo client with the
 * normalized-cache CacheAndNetwork policy. The response goes through toNetworkResponse, and an
 * ApolloException becomes NetworkResult.ExceptionResult.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.MenuQuery
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class MenuRepository private constructor() {

    companion object {
        val instance: MenuRepository by lazy { MenuRepository() }
    }

    suspend fun fetchMenu(menuId: Int): NetworkResult<MenuQuery.Data> {
        return try {
            // A null apolloClient short-circuits the chain to a null response that
            // toNetworkResponse still receives, and menuId is always sent as present.
            GraphqlClient.noCacheInstance.apolloClient?.query(MenuQuery(Optional.presentIfNotNull(menuId)))?.fetchPolicy(FetchPolicy.CacheAndNetwork)?.execute().toNetworkResponse()
        } catch (e: ApolloException) {
            NetworkResult.ExceptionResult(e)
        }
    }

}
