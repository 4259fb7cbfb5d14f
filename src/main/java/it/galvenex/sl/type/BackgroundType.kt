/*
 * Mirrors the BackgroundType schema enum; safeValueOf maps any unlisted raw string to UNKNOWN__
 * rather than failing.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class BackgroundType(val rawValue: String) {
  IMAGE("IMAGE"),
  HEX("HEX"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor omits UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("BackgroundType", listOf(
        "IMAGE",
        "HEX"
    ))

    fun knownValues(): Array<BackgroundType> = values().filter { it != UNKNOWN__ }.toTypedArray()

    fun safeValueOf(rawValue: String): BackgroundType {
      values().forEach {
        if (it.rawValue == rawValue) return it
      }
      return UNKNOWN__
    }
  }
}
