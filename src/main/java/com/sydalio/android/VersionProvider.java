package com.sydalio.android;

/**
 * Gives the Android API level, so version checks can be replaced in tests.
 */
public interface VersionProvider {
    int getSdkVersion();
}
