/*
 * Sends the notification count query and the two mark-as-read mutations through the shared Apollo
 * client from GraphqlClient, and handles each one the same way: it builds the operation, executes
 * it, and passes the possibly null response to toNetworkResponse. The repository keeps no state of
 * its own, so callers can use its methods in any order. The only shared pieces are the lazily
 * created singleton and the client it fetches again on every call.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException

import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.CountUserNewNotificationsQuery
import it.galvenex.sl.query.MarkNotificationsAsReadByCustomDataMutation
import it.galvenex.sl.query.MarkNotificationsAsReadByIdMutation
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.NotificationType

class NotificationsRepository private constructor() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance or
         * instance still create just one repository.
         */
        private val lazyInstance = lazy { NotificationsRepository() }

        fun getInstance(): NotificationsRepository {
            return lazyInstance.value
        }

        // The other spellings callers use for the same instance.
        @get:JvmName("instanceOf") val instance: NotificationsRepository get() = lazyInstance.value
    }

    /**
     * Returns a NetworkResult, whose subtype callers check. An ApolloException becomes
     * NetworkResult.ExceptionResult, and any other exception propagates to the caller.
     */
    suspend fun countUnreadNotifications(type: NotificationType): NetworkResult<CountUserNewNotificationsQuery.Data> {
        try {
            // If getApolloClient returns null, the safe calls skip both query and execute.
            // apolloResponse is then null instead of an exception being thrown, and that null
            // still goes to toNetworkResponse.
            val apolloResponse: ApolloResponse<CountUserNewNotificationsQuery.Data>? =
                GraphqlClient.getInstance().getApolloClient()?.query(
                    query = CountUserNewNotificationsQuery(type = Optional.presentIfNotNull(type))
                )?.execute()

            return apolloResponse.toNetworkResponse()
        } catch (e: ApolloException) {
            return NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * The custom data string is sent as the mutation's key argument, alongside type. Both
     * parameters are non-null, so presentIfNotNull always wraps them as present values.
     */
    suspend fun markNotificationsAsReadByCustomData(
        type: NotificationType,
        notificationCustomData: String
    ): NetworkResult<MarkNotificationsAsReadByCustomDataMutation.Data> {
        try {
            val apolloResponse: ApolloResponse<MarkNotificationsAsReadByCustomDataMutation.Data>? =
                GraphqlClient.getInstance().getApolloClient()?.mutation(
                    mutation = MarkNotificationsAsReadByCustomDataMutation(
                        key = Optional.presentIfNotNull(notificationCustomData),
                        type = Optional.presentIfNotNull(type)
                    )
                )?.execute()

            return apolloResponse.toNetworkResponse()
        } catch (e: ApolloException) {
            return NetworkResult.ExceptionResult(e)
        }
    }

    /**
     * Follows the same flow as the other two methods. notificationId is the only argument, and it
     * is always sent as present.
     */
    suspend fun markNotificationAsReadById(notificationId: String): NetworkResult<MarkNotificationsAsReadByIdMutation.Data> {
        try {
            val apolloResponse: ApolloResponse<MarkNotificationsAsReadByIdMutation.Data>? =
                GraphqlClient.getInstance().getApolloClient()?.mutation(
                    mutation = MarkNotificationsAsReadByIdMutation(
                        id = Optional.presentIfNotNull(notificationId)
                    )
                )?.execute()

            return apolloResponse.toNetworkResponse()
        } catch (e: ApolloException) {
            return NetworkResult.ExceptionResult(e)
        }
    }
}
