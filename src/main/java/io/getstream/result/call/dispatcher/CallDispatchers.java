/*
 * Gives callers one shared instance exposing two coroutine dispatchers, taken from kotlinx
 * Dispatchers.getIO and getDefault when the class is first loaded.
 */
package io.getstream.result.call.dispatcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CallDispatchers {
    public static final CallDispatchers instance = new CallDispatchers();

    private static CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    private static CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

    /**
     * The private constructor keeps instance the only object of this class.
     */
    private CallDispatchers() {
    }

    public final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }
}
