package it.galvenex.sl.viewmodels.product

import com.apollographql.apollo3.exception.b

/**
 * Success carries only a flag, which LoadCollector always sets to true.
 */
sealed class ProductResult {
    data class Success(val success: Boolean) : ProductResult()
    data class Error(val error: it.galvenex.sl.viewmodels.product.Error) : ProductResult()
    data class Exception(val exception: b?) : ProductResult()
}
