package it.galvenex.sl.managers

import com.apollographql.apollo3.api.Error

/**
 * Groups the two callback interfaces; the managers extend it to reach them unqualified.
 */
abstract class ManagerCallbacks {

    /**
     * onError has an empty default, so implementers must supply only onException and onResult.
     */
    interface ApolloCallback<out T> {
        /**
         * Triggered when an error occurred.
         */
        fun onError(error: Error) {
        }

        /**
         * Triggered when an exception was thrown.
         */
        fun onException(exception: Exception?)

        /**
         * Triggered when operations result return a Success.
         */
        fun onResult(result: @UnsafeVariance T?)
    }

    /**
     * Same shape as ApolloCallback, except that the result may be null.
     */
    interface StreamCallback {
        /**
         * Triggered when an error occurred.
         */
        fun onError(error: io.getstream.result.Error) {
        }

        /**
         * Triggered when an exception was thrown.
         */
        fun onException(exception: Exception?)

        /**
         * Triggered when operations result return a Success.
         */
        fun onResult(result: Any?)
    }
}
