/*
 * Models three outcomes of a product detail request: the page model, a GraphQL response error, or
 * a possibly null Apollo exception.
 */
package it.galvenex.sl.viewmodels.product

import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.model.pdp.ProductDetailPageModel

sealed class ProductDetailResult {
    data class Success(val product : ProductDetailPageModel) : ProductDetailResult()
    data class Error(val error : com.apollographql.apollo3.api.Error) : ProductDetailResult()
    data class Exception(val exception: ApolloException?) : ProductDetailResult()
}
