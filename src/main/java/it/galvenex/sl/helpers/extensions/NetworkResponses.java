package it.galvenex.sl.helpers.extensions;

import com.apollographql.apollo3.api.c0;
import com.apollographql.apollo3.api.g;

import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult;

import java.util.List;

/**
 * Extension helpers for ApolloResponse
 */
public abstract class NetworkResponses {

    // Success when the response has no errors (or carries data and skipEmptyData is set),
    // otherwise the first error, or an empty exception result when there is none.
    public static final NetworkResult toNetworkResponse(final g response, final boolean skipEmptyData) {
        List<c0> errors;
        // A non-null response whose a() is false succeeds. With skipEmptyData, any non-null c also
        // succeeds whatever a() returns. A null response never succeeds.
        if ((response != null && !response.a()) || (skipEmptyData && ((response != null ? response.c : null) != null))) {
            return new NetworkResult.Success((response != null ? response.c : null));
        } else {
            // ExceptionResult(null) covers a null response, a null error list d, or m0 yielding
            // null. Otherwise the element from m0 becomes the Error.
            return (response == null || (errors = response.d) == null || ((c0) kotlin.collections.q.m0(errors)) == null) ? new NetworkResult.ExceptionResult(null) : new NetworkResult.Error((c0) kotlin.collections.q.m0(errors));
        }
    }

    /**
     * Bit 0 of mask marks skipEmptyData as omitted, so mask 1 forces it to false. The marker is
     * ignored.
     */
    public static NetworkResult toNetworkResponse$default(final g response, final boolean skipEmptyData, final int mask, final Object marker) {
        return toNetworkResponse(response, (mask & 1) != 0 ? false : skipEmptyData);
    }
}
