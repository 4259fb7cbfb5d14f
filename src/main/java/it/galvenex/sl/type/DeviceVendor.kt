/*
 * Maps the GraphQL enum DeviceVendor to Kotlin, with UNKNOWN__ for any unrecognised value.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class DeviceVendor(
  val rawValue: String
) {
  ANDROID("ANDROID"),
  IOS("IOS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeviceVendor", listOf("ANDROID", "IOS"))

    fun knownValues(): Array<DeviceVendor> = arrayOf(ANDROID, IOS)

    /**
     * Exact, case-sensitive comparison, so "ios" yields UNKNOWN__ while "IOS" yields IOS.
     */
    fun safeValueOf(rawValue: String): DeviceVendor {
      for (e in values()) {
        if (e.rawValue == rawValue) {
          return e
        }
      }
      return UNKNOWN__
    }
  }
}
