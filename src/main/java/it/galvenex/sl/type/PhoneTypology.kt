/*
 * Maps the GraphQL PhoneTypology enum to Kotlin; safeValueOf compares rawValue case-sensitively
 * and returns UNKNOWN__ for anything unrecognised.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class PhoneTypology(val rawValue: String) {
  MOBILE("MOBILE"),
  HOME("HOME"),
  WORK("WORK"),
  FAX("FAX"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "PhoneTypology",
      values = listOf(
        "MOBILE",
        "HOME",
        "WORK",
        "FAX"
      )
    )

    /**
     * Filters by constant name, so the result holds the four schema values, MOBILE through FAX, in
     * declaration order.
     */
    fun knownValues(): Array<PhoneTypology> = values().filter { it.name != "UNKNOWN__" }.toTypedArray()

    fun safeValueOf(rawValue: String): PhoneTypology {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
