/*
 * Maps the RETAIL, ECOM and PRODUCT_LOOK raw strings of the LoveWallProductSource enum to
 * constants, and maps any other string to UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class LoveWallProductSource(val rawValue: String) {
  RETAIL("RETAIL"),
  ECOM("ECOM"),
  PRODUCT_LOOK("PRODUCT_LOOK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LoveWallProductSource", listOf(RETAIL.rawValue, ECOM.rawValue,
        PRODUCT_LOOK.rawValue))

    fun knownValues(): Array<LoveWallProductSource> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * An exact rawValue match, so "PRODUCT_LOOK" returns PRODUCT_LOOK and "ECOM " with a trailing
     * space returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): LoveWallProductSource = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
