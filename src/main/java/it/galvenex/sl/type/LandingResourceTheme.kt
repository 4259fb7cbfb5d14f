/*
 * Maps the LIGHT and DARK raw strings of the LandingResourceTheme enum to constants, and maps any
 * other string to UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class LandingResourceTheme(val rawValue: String) {
  LIGHT("LIGHT"),
  DARK("DARK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LandingResourceTheme", listOf(LIGHT.rawValue, DARK.rawValue))

    /**
     * Filters out the fallback constant, so this returns only LIGHT and DARK, in declaration
     * order.
     */
    fun knownValues(): Array<LandingResourceTheme> = values().filter { it != UNKNOWN__ }.toTypedArray()

    fun safeValueOf(rawValue: String): LandingResourceTheme = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
