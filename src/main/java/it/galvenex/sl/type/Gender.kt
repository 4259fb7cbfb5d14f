/*
 * Enum of four single-letter raw values plus UNKNOWN__ for any other string.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class Gender(val rawValue: String) {
  M("M"),
  F("F"),
  N("N"),
  A("A"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("Gender", listOf("M", "F", "N", "A"))

    /**
     * Builds a new array on each call and excludes UNKNOWN__.
     */
    fun knownValues(): Array<Gender> = arrayOf(Gender.M, Gender.F, Gender.N, Gender.A)

    /**
     * An exact match is required, so "m" or "X" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Gender = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
