/*
 * Maps the three raw strings of the LoveWallContentType enum (product, image and ad campaign
 * pictures) to constants, with UNKNOWN__ as the fallback.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class LoveWallContentType(val rawValue: String) {
  PRODUCT("PRODUCT"),
  IMAGE("IMAGE"),
  AD_CAMPAIGN_PICTURES("AD_CAMPAIGN_PICTURES"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The descriptor lists the three real values in declaration order and excludes UNKNOWN__, so
     * the same list comes from knownValues.
     */
    val type: EnumType = EnumType(
        "LoveWallContentType",
        listOf(PRODUCT.rawValue, IMAGE.rawValue, AD_CAMPAIGN_PICTURES.rawValue)
    )

    fun knownValues(): Array<LoveWallContentType> = values().filter { it != UNKNOWN__ }.toTypedArray()

    fun safeValueOf(rawValue: String): LoveWallContentType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
