/*
 * Enumerates three header sizes, and UNKNOWN__ absorbs any raw value that is not listed.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class HeaderType(val rawValue: String) {
  SMALL_HEADER("SMALL_HEADER"),
  LARGE_HEADER("LARGE_HEADER"),
  NO_HEADER("NO_HEADER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("HeaderType", listOf("SMALL_HEADER", "LARGE_HEADER", "NO_HEADER"))

    /**
     * The array lists the known constants in declaration order and leaves out UNKNOWN__.
     */
    fun knownValues(): Array<HeaderType> = arrayOf(HeaderType.SMALL_HEADER, HeaderType.LARGE_HEADER, HeaderType.NO_HEADER)

    /**
     * Scans every constant for an exact rawValue match, so "MEDIUM_HEADER" or "small_header"
     * yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): HeaderType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
