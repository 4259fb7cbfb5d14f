/*
 * Maps raw cover-type strings to enum constants, and any string that matches none of them becomes
 * UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class WallpapersCoverType(
  val rawValue: String
) {
  IMAGE("IMAGE"),
  VIDEO("VIDEO"),
  /**
   * UNKNOWN__ is left out of both type and knownValues, so only safeValueOf returns it.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Type for EnumType WallpapersCoverType
     */
    val type: EnumType = EnumType(
        "WallpapersCoverType",
        listOf(
            IMAGE.rawValue,
            VIDEO.rawValue
        )
    )

    fun knownValues(): Array<WallpapersCoverType> = arrayOf(
        IMAGE,
        VIDEO
    )

    /**
     * For example, "VIDEO" gives VIDEO, while "GIF" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): WallpapersCoverType = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
