/*
 * Creates a new StringBuilder already holding the given string.
 */
package com.sydalio.android;

public final class StringBuilderUtil {
    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }
}
