package it.galvenex.sl.managers

import com.apollographql.apollo3.api.c0
import io.getstream.result.a

/**
 * Serves only to group the two callback interfaces; it declares no subclasses.
 */
sealed class ManagerCallbacks {

    /**
     * onError has an empty default, so implementers must supply only onException and onResult.
     */
    interface ApolloCallback {
        /**
         * Triggered when an error occurred.
         */
        fun onError(error: c0) {
        }

        /**
         * Triggered when an exception was thrown.
         */
        fun onException(exception: Exception)

        /**
         * Triggered when operations result return a Success.
         */
        fun onResult(result: Any)
    }

    /**
     * Same shape as ApolloCallback, except that the result may be null.
     */
    interface StreamCallback {
        /**
         * Triggered when an error occurred.
         */
        fun onError(error: a) {
        }

        /**
         * Triggered when an exception was thrown.
         */
        fun onException(exception: Exception)

        /**
         * Triggered when operations result return a Success.
         */
        fun onResult(result: Any?)
    }
}
