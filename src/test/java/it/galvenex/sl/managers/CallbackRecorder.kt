/*
 * Keeps the last value given to each of the three ApolloCallback methods, so a test can call a
 * manager and then assert on result, error or exception. Each field stays null until its method
 * runs.
 */
package it.galvenex.sl.managers

import com.apollographql.apollo3.api.Error

/** Keeps what a manager hands its callback. */
class CallbackRecorder : ManagerCallbacks.ApolloCallback<Any?> {
    var result: Any? = null
    var error: Error? = null
    var exception: Exception? = null

    override fun onResult(result: Any?) {
        this.result = result
    }

    override fun onError(error: Error) {
        this.error = error
    }

    override fun onException(exception: Exception?) {
        this.exception = exception
    }
}
