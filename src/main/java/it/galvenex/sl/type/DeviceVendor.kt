package it.galvenex.sl.type

import com.apollographql.apollo3.api.b0

enum class DeviceVendor(
  val rawValue: String
) {
  ANDROID("ANDROID"),
  IOS("IOS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: b0 = b0("DeviceVendor", listOf("ANDROID", "IOS"))

    fun knownValues(): Array<DeviceVendor> = arrayOf(ANDROID, IOS)

    /**
     * Exact match only, never throws: lowercase "android" returns UNKNOWN__, not ANDROID.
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
