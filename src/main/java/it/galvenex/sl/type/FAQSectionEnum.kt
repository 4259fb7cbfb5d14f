/*
 * Enum with one known section, DIGITAL_ID, plus UNKNOWN__ for raw values it does not recognise.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

/**
 * FAQ Section Enum
 */
enum class FAQSectionEnum(val rawValue: String) {
  DIGITAL_ID("DIGITAL_ID"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("FAQSectionEnum", listOf("DIGITAL_ID"))

    fun knownValues(): Array<FAQSectionEnum> = arrayOf(FAQSectionEnum.DIGITAL_ID)

    /**
     * The rawValue match is exact and case-sensitive, so "digital_id" or any unlisted string
     * returns UNKNOWN__ rather than failing.
     */
    fun safeValueOf(rawValue: String): FAQSectionEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
