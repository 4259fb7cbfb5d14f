package it.galvenex.sl.helpers.extensions

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

/**
 * Extension helpers for ApolloResponse
 */
object NetworkResponses {

    // Success when the response has no errors (or carries data and isAvailableProductQueryResponse
    // is set), otherwise the first error, or an empty exception result when there is none.
    fun <D : Operation.Data> toNetworkResponse(response: ApolloResponse<D>?, isAvailableProductQueryResponse: Boolean = false): NetworkResult<D> {
        // A non-null response without errors succeeds. With isAvailableProductQueryResponse, any
        // non-null data also succeeds whatever the errors. A null response never succeeds.
        return if ((response != null && !response.hasErrors()) || (isAvailableProductQueryResponse && response?.data != null)) {
            NetworkResult.Success(response?.data)
        } else {
            // ExceptionResult(null) covers a null response, a null error list, or an empty one.
            // Otherwise the first error becomes the Error.
            response?.errors?.firstOrNull()?.let { NetworkResult.Error(it) } ?: NetworkResult.ExceptionResult(null)
        }
    }
}

fun <D : Operation.Data> ApolloResponse<D>?.toNetworkResponse(isAvailableProductQueryResponse: Boolean = false): NetworkResult<D> =
    NetworkResponses.toNetworkResponse(this, isAvailableProductQueryResponse)
