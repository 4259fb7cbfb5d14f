/*
 * Wraps an optional, mutable list of Content that is null until it is set.
 */
package it.galvenex.sl.model

class LoveWall(
        var contents: List<Content>? = null)
