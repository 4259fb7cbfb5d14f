/*
 * Maps raw notification type strings to enum constants, using UNKNOWN__ for any value outside the
 * four known ones.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class NotificationType(val rawValue: String) {
  APPOINTMENT("APPOINTMENT"),
  SIZES("SIZES"),
  SA_CHAT("SA_CHAT"),
  DIGITAL_ID_DELETE_CERTIFICATE("DIGITAL_ID_DELETE_CERTIFICATE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema enum descriptor lists only the four known raw values and leaves UNKNOWN__ out.
     */
    val type: EnumType = EnumType("NotificationType", listOf("APPOINTMENT", "SIZES", "SA_CHAT",
        "DIGITAL_ID_DELETE_CERTIFICATE"))

    /**
     * knownValues omits UNKNOWN__, while safeValueOf searches values(), so "SIZES" gives SIZES and
     * both "PROMO" and "UNKNOWN__" give UNKNOWN__.
     */
    fun knownValues() = arrayOf(APPOINTMENT, SIZES, SA_CHAT, DIGITAL_ID_DELETE_CERTIFICATE)

    // Falls back to UNKNOWN__ for raw values this client does not know
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
