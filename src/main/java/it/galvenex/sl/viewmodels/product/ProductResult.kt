/*
 * Result type for the add-to-loves flow: a success flag, a GraphQL error, or a possibly null
 * Apollo exception.
 */
package it.galvenex.sl.viewmodels.product

import com.apollographql.apollo3.exception.ApolloException

sealed class ProductResult {
    data class Success(val success: Boolean) : ProductResult()
    data class Error(val error: com.apollographql.apollo3.api.Error) : ProductResult()
    data class Exception(val exception: ApolloException?) : ProductResult()
}
