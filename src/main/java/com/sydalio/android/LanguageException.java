package com.sydalio.android;

/**
 * Unpacking the languages of the settings archive failed.
 */
public class LanguageException extends InitializationException {
    public LanguageException(String message) {
        super(message);
    }
}
