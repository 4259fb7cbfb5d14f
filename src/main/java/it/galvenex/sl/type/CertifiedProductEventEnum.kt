/*
 * Maps the GraphQL enum CertifiedProductEventEnum to Kotlin, with UNKNOWN__ as the fallback for
 * raw strings the schema lists do not contain.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class CertifiedProductEventEnum(
  val rawValue: String
) {
  PRODUCT_PURCHASED("PRODUCT_PURCHASED"),
  PRODUCT_CERTIFIED("PRODUCT_CERTIFIED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CertifiedProductEventEnum", listOf("PRODUCT_PURCHASED",
        "PRODUCT_CERTIFIED"))

    fun knownValues(): Array<CertifiedProductEventEnum> = arrayOf(PRODUCT_PURCHASED,
        PRODUCT_CERTIFIED)

    /**
     * Scans every entry, UNKNOWN__ included, with case-sensitive equality, so "product_certified"
     * matches nothing and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CertifiedProductEventEnum {
      for (e in values()) {
        if (e.rawValue == rawValue) {
          return e
        }
      }
      return UNKNOWN__
    }
  }
}
