/*
 * Maps the ProductType GraphQL enum to Kotlin constants, with UNKNOWN__ catching raw values the
 * schema list does not name.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class ProductType(val rawValue: String) {
  RETAIL_ONLY("RETAIL_ONLY"),
  ECOM_ONLY("ECOM_ONLY"),
  FPP_ECOM("FPP_ECOM"),
  FPP_RETAIL("FPP_RETAIL"),
  ECOM_RETAIL("ECOM_RETAIL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ProductType", listOf("RETAIL_ONLY", "ECOM_ONLY", "FPP_ECOM", "FPP_RETAIL",
        "ECOM_RETAIL"))

    /**
     * Excludes UNKNOWN__, so it matches the schema list held in type.
     */
    fun knownValues(): Array<ProductType> = arrayOf(
      RETAIL_ONLY,
      ECOM_ONLY,
      FPP_ECOM,
      FPP_RETAIL,
      ECOM_RETAIL
    )

    /**
     * Scans every constant by raw value, so an unmatched string such as a new server value yields
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ProductType = ProductType.values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
