package com.sydalio.android;

/**
 * What the draft mode dialog needs from the project: whether it is usable and the key whose first
 * four characters unlock draft mode.
 */
public interface Translator {
    boolean isValid();

    String getDraftModeKey();
}
