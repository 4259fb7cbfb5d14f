package com.sydalio.android;

/**
 * Receives one value when an asynchronous SDK step (screenshot, upload, view walk) is done.
 */
public interface ScreenshotCallback<T> {
    void execute(T value);
}
