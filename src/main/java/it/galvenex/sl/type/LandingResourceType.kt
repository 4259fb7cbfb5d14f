/*
 * Maps the PICTURE and VIDEO raw strings of the LandingResourceType enum to constants, with
 * UNKNOWN__ as the fallback.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class LandingResourceType(val rawValue: String) {
  PICTURE("PICTURE"),
  VIDEO("VIDEO"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LandingResourceType", listOf(PICTURE.rawValue, VIDEO.rawValue))

    fun knownValues(): Array<LandingResourceType> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * A string that matches no constant, for example "AUDIO", returns UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): LandingResourceType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
