/*
 * Models the three outcomes of loading trunkshow products: a product list, a GraphQL error, or an
 * exception that may be null.
 */
package it.galvenex.sl.model.trunkshow

import com.apollographql.apollo3.api.Error as ApolloError
import com.apollographql.apollo3.exception.ApolloException

sealed class TrunkshowProductsState {
    data class Success(val products: List<TrunkshowLooksProducts>): TrunkshowProductsState()
    data class Error(val error: ApolloError): TrunkshowProductsState()
    data class Exception(val exception: ApolloException?): TrunkshowProductsState()
}
