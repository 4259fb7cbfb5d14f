package com.sydalio.android;

/**
 * The SDK could not set up its translation store.
 */
public class InitializationException extends Exception {
    public InitializationException(String message) {
        super(message);
    }
}
