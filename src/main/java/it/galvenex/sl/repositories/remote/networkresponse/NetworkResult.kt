package it.galvenex.sl.repositories.remote.networkresponse

import com.apollographql.apollo3.exception.ApolloException

sealed class NetworkResult {
    data class Success(val data: Any?) : NetworkResult()
    /**
     * Fully qualified so the type is the package's Error class, not this nested one.
     */
    data class Error(val error: it.galvenex.sl.repositories.remote.networkresponse.Error) : NetworkResult()
    data class Exception(val exception: ApolloException?) : NetworkResult()
}
