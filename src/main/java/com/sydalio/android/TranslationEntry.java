package com.sydalio.android;

/**
 * One stored translation: its key, language and text.
 */
public class TranslationEntry {
    public final String key;
    public final String language;
    public final String value;

    public TranslationEntry(String key, String language, String value) {
        this.key = key;
        this.language = language;
        this.value = value;
    }
}
