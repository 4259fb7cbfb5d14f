package it.galvenex.sl.viewmodels.product

import com.apollographql.apollo3.api.c0
import com.apollographql.apollo3.exception.b

/**
 * Exception carries a nullable value, so handlers must accept a missing cause.
 */
sealed class ProductSizesResult {
    data class Success(val productSizes : List<*>) : ProductSizesResult()
    data class Error(val error : c0) : ProductSizesResult()
    data class Exception(val exception: b?) : ProductSizesResult()
}
