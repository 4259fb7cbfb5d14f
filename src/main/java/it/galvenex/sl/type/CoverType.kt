/*
 * Maps the GraphQL enum CoverType to Kotlin, with UNKNOWN__ for unrecognised values.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class CoverType(
  val rawValue: String
) {
  IMAGE("IMAGE"),
  VIDEO("VIDEO"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CoverType", listOf("IMAGE", "VIDEO"))

    fun knownValues(): Array<CoverType> = arrayOf(IMAGE, VIDEO)

    /**
     * Case-sensitive match on rawValue; "video" gives UNKNOWN__, "VIDEO" gives VIDEO.
     */
    fun safeValueOf(rawValue: String): CoverType {
      for (e in values()) {
        if (e.rawValue == rawValue) {
          return e
        }
      }
      return UNKNOWN__
    }
  }
}
