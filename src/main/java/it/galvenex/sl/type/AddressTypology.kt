/*
 * Mirrors the AddressTypology schema enum, with UNKNOWN__ taking any raw value this client does
 * not list.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class AddressTypology(val rawValue: String) {
  HOLIDAY_HOUSE("HOLIDAY_HOUSE"),
  HOME("HOME"),
  HOTEL("HOTEL"),
  OTHER_1("OTHER_1"),
  OTHER_2("OTHER_2"),
  VACATION_HOME("VACATION_HOME"),
  WORK("WORK"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AddressTypology", listOf(
        "HOLIDAY_HOUSE",
        "HOME",
        "HOTEL",
        "OTHER_1",
        "OTHER_2",
        "VACATION_HOME",
        "WORK"
    ))

    fun knownValues(): Array<AddressTypology> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * Compares rawValue exactly, in declaration order. For example, "HOME" gives HOME, while
     * "home" or a newly added server value gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): AddressTypology {
      values().forEach {
        if (it.rawValue == rawValue) return it
      }
      return UNKNOWN__
    }
  }
}
