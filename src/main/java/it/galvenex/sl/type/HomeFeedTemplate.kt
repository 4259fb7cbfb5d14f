/*
 * Maps the HomeFeedTemplate enum's raw strings to Kotlin constants, with UNKNOWN__ as the fallback
 * for any string that matches no declared value.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class HomeFeedTemplate(val rawValue: String) {
  TEMPLATE1("TEMPLATE1"),
  TEMPLATE2("TEMPLATE2"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("HomeFeedTemplate", listOf(TEMPLATE1.rawValue, TEMPLATE2.rawValue))

    fun knownValues(): Array<HomeFeedTemplate> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * A case-sensitive linear scan over the constants, so "TEMPLATE3" or "template1" both yield
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): HomeFeedTemplate = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
