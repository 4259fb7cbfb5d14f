/*
 * Enum with exactly two constants, Text and Binary, in that order.
 */
package com.apollographql.apollo3.network.ws;

public enum f {
    Text,
    Binary
}
