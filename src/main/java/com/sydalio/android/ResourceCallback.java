package com.sydalio.android;

/**
 * Receives the localized text of a string resource.
 */
public interface ResourceCallback {
    void onResource(int resourceId, String text);
}
