package it.galvenex.sl.managers.user

import android.os.Handler
import android.os.Looper
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.query.fragment.UserElement

/**
 * Extends an [ApolloCallback] that is executed on thread different from main thread,
 * to forward callbacks to a target [ApolloCallback] on the main thread.
 * @constructor creates a [MainThreadCallback] protecting the [callback] specified in input.
 */
class MainThreadCallback(private val callback: ApolloCallback<Any?>) : ApolloCallback<Any?> {

    companion object {
        /**
         * notify the success of the [callback] specified in input
         */
        private fun notifySuccess(callback: ApolloCallback<Any?>) {
            // The received element is not forwarded; the target only sees onResult(true).
            callback.onResult(true)
        }

        /**
         * notify a failure of the [callback] specified in input
         */
        private fun notifyFailure(callback: ApolloCallback<Any?>, error: Error) {
            callback.onError(error)
            // onError runs before onResult(false), so the target sees the error before the final
            // outcome.
            callback.onResult(false)
        }

        /**
         * notify an exception of the [callback] specified in input
         */
        private fun notifyException(callback: ApolloCallback<Any?>, e: Exception?) {
            callback.onException(e)
            callback.onResult(false)
        }
    }

    /**
     * Ensures that the [callback] is executed on the main thread when a successful response is received.
     */
    fun onElementReceived(element: UserElement?) {
        // Always execute on the main thread
        Handler(Looper.getMainLooper()).post { notifySuccess(callback) }
    }

    /**
     * Ensures that the [callback] is executed on the main thread when an error occurs.
     */
    override fun onError(error: Error) {
        // Always execute on the main thread
        Handler(Looper.getMainLooper()).post { notifyFailure(callback, error) }
    }

    /**
     * Ensures that the [callback] is executed on the main thread when an exception occurs.
     */
    override fun onException(exception: Exception?) {
        // Every notification is queued on the main looper, so it runs after the current call
        // returns, even when called from the main thread.
        Handler(Looper.getMainLooper()).post { notifyException(callback, exception) }
    }

    /**
     * Calls onElementReceived with the result data
     */
    override fun onResult(result: Any?) {
        // The result must be a UserElement or null; any other type throws here, on the calling
        // thread, before anything is posted.
        onElementReceived(result as UserElement?)
    }
}
