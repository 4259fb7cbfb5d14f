package it.galvenex.sl.viewmodels.product

import com.apollographql.apollo3.api.c0
import com.apollographql.apollo3.exception.b

sealed class RemoveResult {
    data class Success(val removed : Boolean) : RemoveResult()
    data class Error(val error : c0) : RemoveResult()
    /**
     * Exception's value is nullable, and Success can still report removed as false.
     */
    data class Exception(val exception: b?) : RemoveResult()
}
