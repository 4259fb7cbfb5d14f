package com.sydalio.android;

/**
 * Marker for an app-side screenshot provider; while one is set the SDK still captures the windows
 * itself.
 */
public interface SydalioScreenshotInterface {
}
