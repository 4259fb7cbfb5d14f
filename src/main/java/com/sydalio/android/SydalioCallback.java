package com.sydalio.android;

/**
 * Told once when an update of the translations has finished, with whether it succeeded.
 */
public interface SydalioCallback {
    void onLocalizeFinished(boolean success);
}
