/*
 * Creates a StringBuilder seeded with the given text for chained appends.
 */
package com.sydalio.android;

class StringBuilders {
    static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
