package com.sydalio.android;

import android.content.Context;

/**
 * Told by a ContextProvider when it gets its first context from outside the SDK.
 */
public interface ContextCallback {
    void onContextAvailable(Context context);
}
