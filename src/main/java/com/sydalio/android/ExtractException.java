package com.sydalio.android;

/**
 * A file of the settings archive could not be written out.
 */
public class ExtractException extends NotEnoughSpaceException {
    public ExtractException(String message) {
        super(message);
    }
}
