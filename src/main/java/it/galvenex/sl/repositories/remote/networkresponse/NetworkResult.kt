/*
 * Wraps a GraphQL call's outcome as Success with possibly null data, a structured Error, or a raw
 * ApolloException; Nothing lets both failure cases fit any NetworkResult<T>.
 */
package it.galvenex.sl.repositories.remote.networkresponse

import com.apollographql.apollo3.exception.ApolloException

sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T?) : NetworkResult<T>()
    data class Error(val apolloError: it.galvenex.sl.repositories.remote.networkresponse.Error) : NetworkResult<Nothing>() {
        /**
         * The message, or toString when it is null, fills the first Error field and the other four
         * stay null.
         */
        constructor(exception: ApolloException) : this(it.galvenex.sl.repositories.remote.networkresponse.Error(exception.message ?: exception.toString(), null, null, null, null))
    }
    data class ExceptionResult(val exception: ApolloException?) : NetworkResult<Nothing>()
}
