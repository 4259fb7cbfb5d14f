package it.galvenex.sl.model.trunkshow

import com.apollographql.apollo3.api.c0
import com.apollographql.apollo3.exception.b

/**
 * Load outcome: product list, error value, or a possibly null exception.
 */
sealed class TrunkshowProductsState {
    data class Success(val products: List<TrunkshowLooksProducts>): TrunkshowProductsState()
    data class Error(val error: c0): TrunkshowProductsState()
    data class Exception(val exception: b?): TrunkshowProductsState()
}
