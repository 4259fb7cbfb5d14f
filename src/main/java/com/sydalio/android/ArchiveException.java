package com.sydalio.android;

/**
 * The settings archive is malformed or could not be read.
 */
public class ArchiveException extends LanguageException {
    public ArchiveException(String message) {
        super(message);
    }
}
