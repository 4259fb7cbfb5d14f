package it.galvenex.sl.viewmodels.product

import com.apollographql.apollo3.api.c0
import com.apollographql.apollo3.exception.b
import it.galvenex.sl.model.pdp.ProductDetailPageModel

/**
 * Sealed, so a when over Success, Error and Exception needs no else branch.
 */
sealed class ProductDetailResult {
    data class Success(val product : ProductDetailPageModel) : ProductDetailResult()
    data class Error(val error : c0) : ProductDetailResult()
    data class Exception(val exception: b?) : ProductDetailResult()
}
