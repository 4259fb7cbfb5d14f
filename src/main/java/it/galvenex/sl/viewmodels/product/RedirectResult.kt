/*
 * Result of requestRedirect: the store URL to open, a generic error for non-2xx responses, or a
 * wrapped network exception.
 */
package it.galvenex.sl.viewmodels.product

import com.apollographql.apollo3.exception.ApolloException

sealed class RedirectResult {
    data class Success(val redirectUrl: String) : RedirectResult()
    data class Error(val error: com.apollographql.apollo3.api.Error) : RedirectResult()
    data class Exception(val exception: ApolloException?) : RedirectResult()
}
