package com.sydalio.android;

/**
 * Files could not be written, as when the device has no space left.
 */
public class NotEnoughSpaceException extends LanguageException {
    public NotEnoughSpaceException(String message) {
        super(message);
    }
}
