/*
 * Maps raw strings to email typologies, and any string that is not listed falls back to UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

/**
 * Possible values for email typology
 */
enum class EmailTypology(val rawValue: String) {
  PERSONAL("PERSONAL"),
  SOCIAL_NETWORK("SOCIAL_NETWORK"),
  WORK("WORK"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of this value list, as it is from knownValues.
     */
    val type: EnumType = EnumType("EmailTypology", listOf("PERSONAL", "SOCIAL_NETWORK", "WORK"))

    fun knownValues(): Array<EmailTypology> = arrayOf(EmailTypology.PERSONAL, EmailTypology.SOCIAL_NETWORK, EmailTypology.WORK)

    /**
     * The match is exact and case-sensitive over all constants, so "work" or "HOME" returns
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): EmailTypology = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
