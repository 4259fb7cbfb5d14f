/*
 * Models a removal outcome: a success flag, a GraphQL response error, or a nullable Apollo
 * exception.
 */
package it.galvenex.sl.viewmodels.product

import com.apollographql.apollo3.exception.ApolloException

sealed class RemoveResult {
    data class Success(val removed : Boolean) : RemoveResult()
    data class Error(val error : com.apollographql.apollo3.api.Error) : RemoveResult()
    data class Exception(val exception: ApolloException?) : RemoveResult()
}
