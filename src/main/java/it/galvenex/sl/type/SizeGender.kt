/*
 * Maps GraphQL SizeGender strings to Kotlin constants, and UNKNOWN__ stands in for any value the
 * schema list lacks.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class SizeGender(val rawValue: String) {
  women("women"),
  men("men"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SizeGender", listOf("women", "men"))

    fun knownValues(): Array<SizeGender> = arrayOf(
        women,
        men
    )

    /**
     * Scans every constant for an exact, case-sensitive rawValue match, so "Women" or "kids"
     * return UNKNOWN__ and nothing is thrown.
     */
    fun safeValueOf(rawValue: String): SizeGender = values().find { it.rawValue == rawValue } ?:
        SizeGender.UNKNOWN__
  }
}
