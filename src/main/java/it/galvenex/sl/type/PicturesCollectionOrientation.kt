/*
 * Maps the GraphQL PicturesCollectionOrientation enum to Kotlin; the schema descriptor and
 * knownValues omit UNKNOWN__, which stands in for unmatched raw strings.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class PicturesCollectionOrientation(val rawValue: String) {
  PORTRAIT("PORTRAIT"),
  LANDSCAPE("LANDSCAPE"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "PicturesCollectionOrientation",
      values = listOf(
        "PORTRAIT",
        "LANDSCAPE"
      )
    )

    fun knownValues(): Array<PicturesCollectionOrientation> = values().filter { it.name != "UNKNOWN__" }.toTypedArray()

    /**
     * Performs a linear, case-sensitive scan: "LANDSCAPE" returns LANDSCAPE, while "landscape"
     * matches no constant and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PicturesCollectionOrientation {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
