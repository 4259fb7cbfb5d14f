/*
 * Models the outcomes of a product sizes request: a star-projected list of sizes, a GraphQL
 * response error, or a nullable Apollo exception.
 */
package it.galvenex.sl.viewmodels.product

import com.apollographql.apollo3.exception.ApolloException

sealed class ProductSizesResult {
    data class Success(val productSizes : List<*>) : ProductSizesResult()
    data class Error(val error : com.apollographql.apollo3.api.Error) : ProductSizesResult()
    data class Exception(val exception: ApolloException?) : ProductSizesResult()
}
