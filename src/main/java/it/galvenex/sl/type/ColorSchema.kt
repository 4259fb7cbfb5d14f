/*
 * Maps the GraphQL enum ColorSchema to Kotlin, falling back to UNKNOWN__ for unrecognised raw
 * strings.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class ColorSchema(
  val rawValue: String
) {
  WHITE_ON_BLACK("WHITE_ON_BLACK"),
  BLACK_ON_WHITE("BLACK_ON_WHITE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ColorSchema", listOf("WHITE_ON_BLACK", "BLACK_ON_WHITE"))

    /**
     * Excludes UNKNOWN__, matching the two names given to the EnumType above.
     */
    fun knownValues(): Array<ColorSchema> = arrayOf(WHITE_ON_BLACK, BLACK_ON_WHITE)

    fun safeValueOf(rawValue: String): ColorSchema {
      for (e in values()) {
        if (e.rawValue == rawValue) {
          return e
        }
      }
      return UNKNOWN__
    }
  }
}
