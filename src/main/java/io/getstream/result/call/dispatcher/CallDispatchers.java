package io.getstream.result.call.dispatcher;

import kotlinx.coroutines.i0;
import kotlinx.coroutines.z0;

/**
 * Single shared holder; both dispatchers are static, so every caller sees the same pair.
 */
public final class CallDispatchers {
    public static final CallDispatchers instance = new CallDispatchers();

    /**
     * Read once when the class loads; the getters return these fields unchanged.
     */
    private static i0 ioDispatcher = z0.c();

    private static i0 defaultDispatcher = z0.b();

    private CallDispatchers() {
    }

    public final i0 getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public final i0 getIoDispatcher() {
        return ioDispatcher;
    }
}
