/*
 * Models the IconType enum's selected and not-selected states, and maps any raw string that
 * matches neither to UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class IconType(val rawValue: String) {
  SELECTED("SELECTED"),
  NOT_SELECTED("NOT_SELECTED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The descriptor lists only the two real states and leaves UNKNOWN__ out.
     */
    val type: EnumType = EnumType("IconType", listOf(SELECTED.rawValue, NOT_SELECTED.rawValue))

    fun knownValues(): Array<IconType> = values().filter { it != UNKNOWN__ }.toTypedArray()

    fun safeValueOf(rawValue: String): IconType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
