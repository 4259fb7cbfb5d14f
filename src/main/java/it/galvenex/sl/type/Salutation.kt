/*
 * Maps the Salutation GraphQL enum to Kotlin, and knownValues lists every constant except
 * UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class Salutation(val rawValue: String) {
  MS_MISS_MRS("MS_MISS_MRS"),
  MR("MR"),
  MX("MX"),
  NOT_TO_SAY("NOT_TO_SAY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("Salutation", listOf("MS_MISS_MRS", "MR", "MX", "NOT_TO_SAY"))

    fun knownValues(): Array<Salutation> = arrayOf(
      MS_MISS_MRS,
      MR,
      MX,
      NOT_TO_SAY
    )

    /**
     * Compares against every constant's raw value, so an unrecognised string such as "DR" falls
     * back to UNKNOWN__ rather than failing.
     */
    fun safeValueOf(rawValue: String): Salutation = Salutation.values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
