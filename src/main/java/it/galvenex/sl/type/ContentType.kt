/*
 * Maps the GraphQL enum ContentType to Kotlin, turning any unrecognised raw string into UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class ContentType(
  val rawValue: String
) {
  NORMAL_TITLE("NORMAL_TITLE"),
  SUBTITLE("SUBTITLE"),
  REGULAR_TEXT("REGULAR_TEXT"),
  NUMERIC_TITLE("NUMERIC_TITLE"),
  BIG_TITLE("BIG_TITLE"),
  TAGS_TITLE("TAGS_TITLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the six schema names; UNKNOWN__ is absent here and from knownValues.
     */
    val type: EnumType = EnumType("ContentType", listOf("NORMAL_TITLE", "SUBTITLE", "REGULAR_TEXT",
        "NUMERIC_TITLE", "BIG_TITLE", "TAGS_TITLE"))

    fun knownValues(): Array<ContentType> = arrayOf(NORMAL_TITLE, SUBTITLE, REGULAR_TEXT,
        NUMERIC_TITLE, BIG_TITLE, TAGS_TITLE)

    /**
     * Returns the entry whose rawValue equals the input exactly, else UNKNOWN__: "SUBTITLE" gives
     * SUBTITLE, "Subtitle" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ContentType {
      for (e in values()) {
        if (e.rawValue == rawValue) {
          return e
        }
      }
      return UNKNOWN__
    }
  }
}
