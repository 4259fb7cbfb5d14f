/*
 * Reads the user's chat info and sends the chat message notification update mutation, both through
 * the shared GraphqlClient. The read uses the normalized-cache policy CacheAndNetwork, while the
 * mutation sets no fetch policy of its own. Each method passes its possibly null response to
 * toNetworkResponse and reports an ApolloException as NetworkResult.ExceptionResult.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.GetUserChatInfoQuery
import it.galvenex.sl.query.UpdateChatMessageNotificationMutation
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class ChatRepository private constructor() {

    companion object {

        /**
         * Uses a synchronized lazy by default, so one instance is created on first use and then
         * shared.
         */
        private val lazyInstance = lazy { ChatRepository() }

        val instance: ChatRepository
            get() {
                return lazyInstance.value
            }

    }

    suspend fun fetchChatInfo(): NetworkResult<GetUserChatInfoQuery.Data> {
        return try {
            // The safe calls leave apolloResponse null when apolloClient is null, and that null
            // still goes to toNetworkResponse.
            val apolloResponse: ApolloResponse<GetUserChatInfoQuery.Data>? =
                GraphqlClient.instance.apolloClient?.query(GetUserChatInfoQuery())
                    ?.fetchPolicy(FetchPolicy.CacheAndNetwork)
                    ?.execute()
            apolloResponse.toNetworkResponse()
        } catch (ex: ApolloException) {
            NetworkResult.ExceptionResult(ex)
        }
    }

    /**
     * Takes no arguments, and the mutation is built with no variables.
     */
    suspend fun updateChatNotification(): NetworkResult<UpdateChatMessageNotificationMutation.Data> {
        return try {
            val apolloResponse: ApolloResponse<UpdateChatMessageNotificationMutation.Data>? =
                GraphqlClient.instance.apolloClient?.mutation(
                    UpdateChatMessageNotificationMutation()
                )?.execute()
            apolloResponse.toNetworkResponse()
        } catch (ex: ApolloException) {
            // Only ApolloException is turned into NetworkResult.ExceptionResult; other exceptions
            // propagate.
            NetworkResult.ExceptionResult(ex)
        }
    }

}
