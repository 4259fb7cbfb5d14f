/*
 * Maps the GraphQL Orientation enum to Kotlin constants; safeValueOf matches on rawValue and falls
 * back to UNKNOWN__ for unmatched strings.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class Orientation(val rawValue: String) {
  PORTRAIT("PORTRAIT"),
  LANDSCAPE("LANDSCAPE"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * The schema descriptor lists only the two server values and leaves UNKNOWN__ out.
     */
    val type: EnumType = EnumType(
      name = "Orientation",
      values = listOf(
        "PORTRAIT",
        "LANDSCAPE"
      )
    )

    fun knownValues(): Array<Orientation> = values().filter { it.name != "UNKNOWN__" }.toTypedArray()

    fun safeValueOf(rawValue: String): Orientation {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
