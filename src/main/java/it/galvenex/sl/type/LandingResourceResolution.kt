/*
 * Maps the LOW, MEDIUM and HIGH raw strings of the LandingResourceResolution enum to constants,
 * and sends any string that matches none of them to UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class LandingResourceResolution(val rawValue: String) {
  LOW("LOW"),
  MEDIUM("MEDIUM"),
  HIGH("HIGH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LandingResourceResolution", listOf(LOW.rawValue, MEDIUM.rawValue, HIGH.rawValue))

    fun knownValues(): Array<LandingResourceResolution> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * The match is exact and case-sensitive, so "low" returns UNKNOWN__ rather than LOW.
     */
    fun safeValueOf(rawValue: String): LandingResourceResolution = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
