/*
 * Maps the IMAGE and VIDEO raw strings of the LookbookCoverType enum to constants, and maps any
 * other string to UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class LookbookCoverType(val rawValue: String) {
  IMAGE("IMAGE"),
  VIDEO("VIDEO"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LookbookCoverType", listOf(IMAGE.rawValue, VIDEO.rawValue))

    fun knownValues(): Array<LookbookCoverType> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * Compares against rawValue, not the constant name, though the two are identical for every
     * constant here.
     */
    fun safeValueOf(rawValue: String): LookbookCoverType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
