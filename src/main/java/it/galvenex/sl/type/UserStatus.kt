/*
 * Maps raw UserStatus strings to enum constants, and any string that matches none of them becomes
 * UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class UserStatus(
  val rawValue: String
) {
  DEACTIVATED("DEACTIVATED"),
  ANONYMIZED("ANONYMIZED"),
  ACTIVE("ACTIVE"),
  /**
   * UNKNOWN__ is left out of both type and knownValues, so it only comes back from safeValueOf.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Type for EnumType UserStatus
     */
    val type: EnumType = EnumType(
        "UserStatus",
        listOf(
            DEACTIVATED.rawValue,
            ANONYMIZED.rawValue,
            ACTIVE.rawValue
        )
    )

    fun knownValues(): Array<UserStatus> = arrayOf(
        DEACTIVATED,
        ANONYMIZED,
        ACTIVE
    )

    /**
     * Matching is exact and case-sensitive: "ACTIVE" gives ACTIVE, but "active" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UserStatus = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
