/*
 * Converts GraphQL StreamingPlatform strings into enum constants and falls back to UNKNOWN__ for
 * any value not listed here.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class StreamingPlatform(val rawValue: String) {
  SPOTIFY("SPOTIFY"),
  DEEZER("DEEZER"),
  APPLE("APPLE"),
  YOUTUBE("YOUTUBE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("StreamingPlatform", listOf("SPOTIFY", "DEEZER", "APPLE",
        "YOUTUBE"))

    fun knownValues(): Array<StreamingPlatform> = arrayOf(
        SPOTIFY,
        DEEZER,
        APPLE,
        YOUTUBE
    )

    /**
     * Matches rawValue exactly, so "SOUNDCLOUD" or "spotify" yield UNKNOWN__ where valueOf would
     * throw IllegalArgumentException.
     */
    fun safeValueOf(rawValue: String): StreamingPlatform = values().find { it.rawValue == rawValue
        } ?: StreamingPlatform.UNKNOWN__
  }
}
